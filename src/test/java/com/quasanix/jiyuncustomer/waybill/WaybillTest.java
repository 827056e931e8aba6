/*
 * Robolectric tests that drive the customer app's waybill screens as a user would and check what
 * those screens show. Each test logs in through the real login screen, then opens either the
 * waybill tab of the main screen (waybillTab) or an order detail directly (detail). Loads finish
 * asynchronously, so assertions wait on Backend.waitUntil conditions first. RecyclerViews are
 * measured and laid out by hand (laidOut) so their rows exist as views that can be read or
 * clicked. Login state is static and shared, so waybillTab must be a test's first login, and the
 * @Before and @After methods clear it around every test.
 */
package com.quasanix.jiyuncustomer.waybill;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.model.bean.OrderTraceData;
import com.quasanix.jiyuncustomer.model.bean.WaybillListBean;
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectAddressDialogActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.PreviewFileActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.PdfViewActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.PhotoActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.LookALLCarsActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.LookAllGoodsActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.LookReturnOrderActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.OrderDetailActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.OrderTraceActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.WaybillSearchActivity;
import com.quasanix.jiyuncustomer.ui.waybill.fragment.WaybillListFragment;
import com.quasanix.jiyuncustomer.ui.waybill.fragment.WaybillMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner runs activities, fragments, dialogs and the main looper on the JVM, so
 * screens can be built, clicked and idled from plain JUnit tests.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {

    /**
     * Each test logs in afresh through the login screen. Replies still on their way to screens of earlier
     * tests land first, so a refused one (which logs the app out) can't end this test's session.
     */
    @Before
    public void settleAndLogOut() throws InterruptedException {
        // This gives about 1500 ms of idling in 50 ms steps, roughly 30 passes. The sleep leaves
        // time between idles for replies from other threads to be posted to the main looper and
        // then run.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        AppUtils.clearLoginCache();
    }

    @After
    public void logOut() {
        AppUtils.clearLoginCache();
    }

    /** J13: each status tab lists its orders; the badges show the counts of the first three tabs. */
    @Test
    public void tabsListTheOrdersOfTheirStatusWithCountBadges() {
        WaybillMainFragment tab = waybillTab();
        WaybillListFragment waiting = page(tab, 0);
        // The list fills asynchronously, so the test waits for both codes before it checks their
        // order.
        Backend.waitUntil(() -> codes(waiting).size() == 2);
        assertEquals(Arrays.asList("YD202406200001", "YD202406180002"), codes(waiting));
        // findViewHolderForAdapterPosition gives null for rows that were never laid out, so list()
        // runs a layout pass first.
        View row = list(waiting).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Backend.showsText(row, "上海市\u2000上海市\u2000宝山区"));
        assertTrue(Backend.showsText(row, "30吨热轧卷"));
        assertEquals("2", badge(tab, 0).getText().toString());
        assertEquals("1", badge(tab, 1).getText().toString());
        // Only the first three tabs carry counts, so the fourth tab's badge is expected to be GONE
        // rather than showing 0.
        assertEquals(View.GONE, badge(tab, 3).getVisibility());

        select(tab, 2);
        WaybillListFragment complete = page(tab, 2);
        Backend.waitUntil(() -> !codes(complete).isEmpty());
        // The completed tab's badge must equal the number of rows loaded, whatever that number is.
        assertEquals(String.valueOf(codes(complete).size()), badge(tab, 2).getText().toString());
        for (WaybillListBean.Order order : complete.mAdapter.getData()) {
            // Every order on the completed tab (index 2) must have status code 75.
            assertEquals(75, order.getStatus());
        }
        select(tab, 3);
        WaybillListFragment done = page(tab, 3);
        Backend.waitUntil(() -> codes(done).size() >= 4);
        // Rows on the last tab hide their operate button.
        assertEquals(View.GONE, list(done).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_operate).getVisibility());
        // Swiped back to the first page, a tap on the last tab goes there again.
        ViewPager pager = tab.requireView().findViewById(R.id.vp_content);
        // The pager is moved back by hand while the tab strip may still mark tab 3, so selecting
        // tab 3 again must still move the pager there.
        pager.setCurrentItem(0);
        select(tab, 3);
        assertEquals(3, pager.getCurrentItem());
    }

    /** J14: order number, load region (through the region dialog) and date range narrow the tab; reset clears them. */
    @Test
    public void searchNarrowsTheVisibleTabAndResetClearsIt() {
        WaybillMainFragment tab = waybillTab();
        WaybillListFragment waiting = page(tab, 0);
        Backend.waitUntil(() -> codes(waiting).size() == 2);

        tab.requireView().findViewById(R.id.iv_search).performClick();
        WaybillSearchActivity search = Backend.next(tab.requireActivity(), WaybillSearchActivity.class);
        ((EditText) search.findViewById(R.id.cet_order_number)).setText("yd2024");
        search.findViewById(R.id.tv_load).performClick();
        SelectAddressDialogActivity regions = Backend.next(search, SelectAddressDialogActivity.class);
        // Each pick replaces the dialog's list with the next level, and pick reads the list again
        // on every call. So the same name picked twice selects the province row and then the city
        // row.
        pick(regions, "上海市");
        pick(regions, "上海市");
        pick(regions, "宝山区");
        // The field joins the three names with no separator, while the search event at 143 joins
        // them with hyphens.
        assertEquals("上海市上海市宝山区", ((TextView) search.findViewById(R.id.tv_load)).getText().toString());
        // DatePickerDialog months count from 0, so month 5 is June: this picks 2024-06-01 and the
        // next line picks 2024-06-30, as the text check at 138 confirms.
        pickDate(search, R.id.tv_start_time, 2024, 5, 1);
        pickDate(search, R.id.tv_end_time, 2024, 5, 30);
        assertEquals("2024-06-01", ((TextView) search.findViewById(R.id.tv_start_time)).getText().toString());
        search.findViewById(R.id.tv_confirm).performClick();
        // Confirming closes the search screen, and the filtered reload then leaves only one
        // waiting order.
        assertTrue(search.isFinishing());
        Backend.waitUntil(() -> codes(waiting).size() == 1);
        assertEquals("YD202406200001", codes(waiting).get(0));
        assertEquals("上海市-上海市-宝山区", tab.getSearchEvent().getLoadAddress());
        // While the search is applied, the badge of tab 2 is expected to be hidden.
        assertEquals(View.GONE, badge(tab, 2).getVisibility());

        // a start after every waiting order's day leaves the tab empty, with the search's own empty text
        reopenSearch(tab, search2 -> pickDate(search2, R.id.tv_start_time, 2024, 5, 21));
        Backend.waitUntil(() -> codes(waiting).isEmpty());
        assertTrue(Backend.showsText(list(waiting), tab.getString(R.string.no_search_waybill)));

        // A null input opens the search without confirming, so it stays open for the reset below.
        WaybillSearchActivity again = reopenSearch(tab, null);
        assertEquals("上海市上海市宝山区", ((TextView) again.findViewById(R.id.tv_load)).getText().toString());
        again.findViewById(R.id.tv_reset).performClick();
        // Reset clears the filters without closing the screen, and the tab reloads unfiltered,
        // back to its 2 orders and badge 2.
        assertFalse(again.isFinishing());
        assertEquals("", ((TextView) again.findViewById(R.id.tv_start_time)).getText().toString());
        Backend.waitUntil(() -> codes(waiting).size() == 2);
        assertEquals("", tab.getSearchEvent().getLoadAddress());
        assertEquals("2", badge(tab, 0).getText().toString());
    }

    /** J15: a row opens the order's detail; the status decides which sections and links show. */
    @Test
    public void rowOpensTheDetailWithItsCarsGoodsAndRoute() {
        WaybillMainFragment tab = waybillTab();
        // Tab 1 holds the single moving order, 20003.
        select(tab, 1);
        WaybillListFragment moving = page(tab, 1);
        Backend.waitUntil(() -> codes(moving).size() == 1);
        list(moving).findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = Backend.next(tab.requireActivity(), OrderDetailActivity.class);
        // The row passes the order id as a long under "orderId" inside the "bundle" extra, the
        // same shape the detail helper builds.
        assertEquals(20003L, detail.getIntent().getBundleExtra("bundle").getLong("orderId"));
        // Fields fill only after the detail's load returns, so the test waits until the order
        // number appears.
        Backend.waitUntil(() -> "YD202406150003".equals(text(detail, R.id.tv_order_number)));
        View page = detail.getWindow().getDecorView();
        assertEquals("运输中", text(detail, R.id.tv_order_state));
        assertEquals("共60吨    8件", text(detail, R.id.tv_goods_details));
        assertEquals("单价  ￥98.00", text(detail, R.id.tv_price));
        assertEquals("运单联系人:  钱进    13700000002", text(detail, R.id.tv_order_contact));
        assertEquals("4380.00元", text(detail, R.id.tv_receive_total_price));
        assertTrue(Backend.showsText(page, "浙江省    宁波市    北仑区"));
        assertTrue(Backend.showsText(page, "示例建材市场"));
        assertTrue(Backend.showsText(page, "全部5辆"));
        // The car adapter is expected to hold one item more than 4.
        assertEquals(4, recycler(detail, R.id.rv_cars_info).getAdapter().getItemCount() - 1);
        assertEquals(3, recycler(detail, R.id.rv_goods_content).getAdapter().getItemCount());
        assertEquals("查看全部货物（共4个规格）", text(detail, R.id.tv_goods_num));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_look_contract).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm_return_order).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_return_weight).getVisibility());

        // an order not yet taken: no cars, no contract, nothing to preview
        OrderDetailActivity fresh = detail(20001L);
        assertEquals(View.GONE, fresh.findViewById(R.id.ll_cars_info).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.tv_look_contract).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.tv_preview_transport_contract).getVisibility());
    }

    /** J16: a moving car's trace opens with its points in order; a car without points gets the notice. */
    @Test
    public void carTraceShowsItsPointsOrTheNoTraceNotice() {
        OrderDetailActivity detail = detail(20003L);
        // The trace screen starts only after the car's trace data arrives, hence the wait for a
        // started activity before Backend.next.
        carRow(recycler(detail, R.id.rv_cars_info), 0).findViewById(R.id.iv_travel).performClick();
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderTraceActivity trace = Backend.next(detail, OrderTraceActivity.class);
        // The points travel to OrderTraceActivity as a Serializable extra, together with the int
        // status 50 of a moving order.
        OrderTraceData data = (OrderTraceData) trace.getIntent().getSerializableExtra("orderTraceData");
        assertEquals(4, data.getGps().size());
        assertEquals(50, trace.getIntent().getIntExtra("status", 0));
        assertEquals("运单状态：运输中", text(trace, R.id.tv_trace_status));
        RecyclerView points = recycler(trace, R.id.rv_content);
        assertEquals(4, points.getAdapter().getItemCount());
        // Row 1 of the trace list shows the second point's coordinates and speed.
        assertTrue(Backend.showsText(carRow(points, 1), "经度 121.5600    纬度 31.1200"));
        assertTrue(Backend.showsText(carRow(points, 1), "速度 72km/h"));
        // a car that has not moved offers no trace
        assertEquals(View.INVISIBLE, carRow(recycler(detail, R.id.rv_cars_info), 2).findViewById(R.id.iv_travel).getVisibility());

        LookALLCarsActivity cars = allCars(detail);
        // The latest dialog is recorded before the click, so the wait below can tell a new notice
        // apart from any dialog already shown.
        Dialog before = ShadowDialog.getLatestDialog();
        carRow(recycler(cars, R.id.rv_content), 4).findViewById(R.id.iv_travel).performClick();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(Backend.showsText(notice.getWindow().getDecorView(), "暂无轨迹，请联系运单联系人"));
        // No activity is started for a car with no points; only the notice appears.
        assertEquals(null, shadowOf(cars).peekNextStartedActivity());
    }

    /** J17: a finished car's return order shows its weight and pictures; a picture opens the viewer. */
    @Test
    public void returnOrderShowsWeightAndPictures() {
        OrderDetailActivity detail = detail(20003L);
        View moving = carRow(recycler(detail, R.id.rv_cars_info), 0);
        // Car row 0 is still moving, so its return-order icon is INVISIBLE. Row 1 is a finished
        // car.
        assertEquals(View.INVISIBLE, moving.findViewById(R.id.iv_return_order).getVisibility());
        carRow(recycler(detail, R.id.rv_cars_info), 1).findViewById(R.id.iv_return_order).performClick();
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        LookReturnOrderActivity ret = Backend.next(detail, LookReturnOrderActivity.class);
        Backend.waitUntil(() -> "31.86吨".equals(text(ret, R.id.tv_return_order_weight)));
        RecyclerView pictures = recycler(ret, R.id.rv_content);
        assertEquals(2, pictures.getAdapter().getItemCount());
        carRow(pictures, 1).performClick();
        // getNextStartedActivity, unlike peek, consumes the intent. The viewer opens at index 1,
        // the tapped picture, with both pictures in "media".
        Intent photo = shadowOf(ret).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("currentIndex", 0));
        assertTrue(photo.getParcelableArrayListExtra("media").size() == 2);
    }

    /** J18: confirming the return order updates the detail, and on leaving the list reloads without it. */
    @Test
    public void confirmingTheReturnOrderUpdatesDetailAndList() {
        WaybillMainFragment tab = waybillTab();
        select(tab, 2);
        WaybillListFragment complete = page(tab, 2);
        Backend.waitUntil(() -> codes(complete).contains("YD202406100004"));
        // The count and row are taken before confirming, so the reload can be checked as exactly
        // one order fewer.
        int before = codes(complete).size();
        int row = codes(complete).indexOf("YD202406100004");
        assertEquals(View.VISIBLE, list(complete).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_operate).getVisibility());
        list(complete).findViewHolderForAdapterPosition(row).itemView.performClick();
        // The detail is built with a controller kept by the test, rather than through
        // Backend.next, so that its lifecycle can be ended at 264.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
        OrderDetailActivity detail = controller.get();
        Backend.waitUntil(() -> "YD202406100004".equals(text(detail, R.id.tv_order_number)));
        assertEquals("29.92吨", text(detail, R.id.tv_order_return_weight));
        detail.findViewById(R.id.tv_confirm_return_order).performClick();
        // The confirm dialog is taken as the latest dialog shown right after the click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Backend.showsText(confirm.getWindow().getDecorView(), "确认所有车辆运输完成并已上传返单？"));
        confirm.findViewById(R.id.confirm_btn).performClick();
        Backend.waitUntil(() -> "已完成".equals(text(detail, R.id.tv_order_state)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm_return_order).getVisibility());

        // Ending the detail's lifecycle is what the list waits on: once it is destroyed, the
        // completed tab reloads without the confirmed order and its badge drops by one.
        controller.pause().stop().destroy();
        Backend.waitUntil(() -> codes(complete).size() == before - 1);
        assertFalse(codes(complete).contains("YD202406100004"));
        assertEquals(String.valueOf(before - 1), badge(tab, 2).getText().toString());
    }

    /** J19: "all cars" and "all goods" list every one of the order's cars and goods. */
    @Test
    public void allCarsAndAllGoodsListEveryOne() {
        OrderDetailActivity detail = detail(20003L);
        LookALLCarsActivity cars = allCars(detail);
        RecyclerView carList = recycler(cars, R.id.rv_content);
        assertEquals(5, carList.getAdapter().getItemCount());
        assertTrue(Backend.showsText(carRow(carList, 4), "沪A66885"));
        assertTrue(Backend.showsText(carRow(carList, 1), "运输完成"));
        assertTrue(Backend.showsText(carRow(carList, 2), "待运输"));

        detail.findViewById(R.id.tv_goods_num).performClick();
        LookAllGoodsActivity goods = Backend.next(detail, LookAllGoodsActivity.class);
        RecyclerView goodsList = recycler(goods, R.id.rv_content);
        assertEquals(4, goodsList.getAdapter().getItemCount());
        assertTrue(Backend.showsText(carRow(goodsList, 3), "酸洗板"));
        assertTrue(Backend.showsText(carRow(goodsList, 3), "2件"));
        assertTrue(Backend.showsText(carRow(goodsList, 3), "16吨"));
    }

    /** J20: the preview asks the server and downloads its file; the contract opens in the pdf.js page shipped in the assets. */
    @Test
    public void previewDownloadsTheServersContractAndTheContractOpensInThePdfPage() throws Exception {
        OrderDetailActivity detail = detail(20003L);
        // The permission is granted before the preview is tapped, so the app's storage permission
        // check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tv_preview_transport_contract).performClick();
        Backend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PreviewFileActivity preview = Backend.next(detail, PreviewFileActivity.class);
        assertEquals("运输合同", preview.getIntent().getStringExtra("title"));
        assertTrue(preview.getIntent().getStringExtra("filePath").endsWith("files/contract/customer-20003.pdf"));
        assertTrue(preview.getIntent().getBooleanExtra("isShare", false));
        // downloaded for the X5 reader; without the X5 core (as here) the page tells why instead
        File saved = new File(preview.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "示例运输合同.pdf");
        Backend.waitUntil(() -> preview.findViewById(R.id.text_tip) != null && preview.findViewById(R.id.text_tip).isShown());
        // A PDF file starts with the ASCII bytes "%PDF", so the first four bytes show the whole
        // file arrived, not an error page.
        assertEquals("%PDF", new String(Files.readAllBytes(saved.toPath()), 0, 4, "US-ASCII"));
        assertTrue(text(preview, R.id.text_tip).endsWith("\n点击重试"));

        detail.findViewById(R.id.tv_look_contract).performClick();
        PdfViewActivity pdf = Backend.next(detail, PdfViewActivity.class);
        String contract = pdf.getIntent().getBundleExtra("bundle").getString("url");
        // The trailing API path is stripped from the base URL, so the contract URL is resolved
        // against the server root rather than against the API path.
        assertEquals(Backend.server().baseUrl().replaceAll("customerapp/customer/api/$", "") + "files/contract/transport-20003.pdf", contract);
        // try-with-resources closes all three streams, even when an assertion inside fails.
        try (InputStream page = pdf.getAssets().open("pdfjs/web/viewer.html");
             InputStream lib = pdf.getAssets().open("pdfjs/build/pdf.min.js");
             InputStream file = new URL(contract).openStream()) {
            // viewer.html must load the bundled pdf.min.js by that relative path, so both assets
            // are checked together.
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("../build/pdf.min.js"));
            assertTrue(lib.available() > 0);
            assertEquals("%PDF", new String(file.readNBytes(4), "US-ASCII"));
        }
    }

    // ---------------------------------------------------------------- helpers

    private static OrderDetailActivity detail(long orderId) {
        // The detail is opened straight from an intent, skipping the list. It returns only after
        // the order number is filled, so callers see a loaded detail.
        Backend.server();
        login();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("orderId", orderId);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("bundle", bundle);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, start).setup().get();
        Backend.waitUntil(() -> !text(detail, R.id.tv_order_number).isEmpty());
        return detail;
    }

    /**
     * The all-cars link on the detail opens the full car list screen, which this returns.
     */
    private static LookALLCarsActivity allCars(OrderDetailActivity detail) {
        detail.findViewById(R.id.tv_look_all_cars).performClick();
        return Backend.next(detail, LookALLCarsActivity.class);
    }

    /**
     * Logs the seeded customer in through the app's login screen, opened as the bottom bar's gate opens it
     * for the waybill tab (a logged-out main screen is not made: its pages' refused requests would log out).
     */
    private static void login() {
        // If the app is already logged in, this returns without touching loggedInMain.
        if (AppUtils.isLoggedIn()) return;
        Intent target = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        Intent gate = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("targetIntent", target);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        ((TabLayout) login.findViewById(R.id.tl_loginMode)).getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_mode1_pwd)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // A successful login starts the target intent, MainActivity with position 1. That becomes
        // loggedInMain, and waybillTab checks the position at 363.
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        loggedInMain = Backend.next(login, MainActivity.class);
    }

    /**
     * Set only by a login() that really logs in. Static, so it is shared across tests until
     * waybillTab resets it.
     */
    private static MainActivity loggedInMain;

    /** The waybill tab from the main screen, through the login gate with the seeded account. */
    private static WaybillMainFragment waybillTab() {
        Backend.server();
        // loggedInMain is reset to null so a main screen from an earlier test is never reused.
        // This relies on the app being logged out here (as @Before ensures); after an earlier
        // login in the same test, main would stay null.
        loggedInMain = null;
        login();
        MainActivity main = loggedInMain;
        assertEquals(1, main.bindingView.bottomBar.getCurrentItemPosition());
        // The waybill tab is found among the main screen's fragments by its type. The call fails
        // if the tab was never attached.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof WaybillMainFragment) return (WaybillMainFragment) page;
        }
        throw new AssertionError("waybill tab not shown");
    }

    /**
     * Pages are matched by their "status" argument, the tab index as a string. A page exists only
     * after the pager has created it, which is why tests select a tab before fetching its page.
     */
    private static WaybillListFragment page(WaybillMainFragment tab, int index) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof WaybillListFragment && String.valueOf(index).equals(page.requireArguments().getString("status"))) {
                return (WaybillListFragment) page;
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static void select(WaybillMainFragment tab, int index) {
        ((TabLayout) tab.requireView().findViewById(R.id.tabLayout)).getTabAt(index).select();
    }

    /**
     * Reads the count TextView inside the tab's custom view.
     */
    private static TextView badge(WaybillMainFragment tab, int index) {
        return ((TabLayout) tab.requireView().findViewById(R.id.tabLayout)).getTabAt(index).getCustomView().findViewById(R.id.tv_tab_count);
    }

    /**
     * Codes are read from the adapter's data, not from views, so this works without any layout
     * pass.
     */
    private static List<String> codes(WaybillListFragment page) {
        List<String> codes = new ArrayList<>();
        for (WaybillListBean.Order order : page.mAdapter.getData()) codes.add(order.getOrderCode());
        return codes;
    }

    private static RecyclerView list(WaybillListFragment page) {
        return laidOut(page.requireView().findViewById(R.id.rv_content));
    }

    private static RecyclerView recycler(Activity screen, int id) {
        return laidOut(screen.findViewById(id));
    }

    /**
     * Despite its name, this is used for rows of any list: cars, trace points, pictures and goods.
     */
    private static View carRow(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list after a layout pass, so its rows exist as views. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 4000 specs make the RecyclerView bind only the rows that fit in that
        // height. Rows further down have no view holder until the list is scrolled, as pick does.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen lacks it.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row with the given name in the region dialog's current list. */
    private static void pick(SelectAddressDialogActivity regions, String name) {
        // The row items' type is not known here, so each item's name comes from nameOf.
        RecyclerView list = laidOut(regions.findViewById(R.id.rv_content));
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(nameOf(adapter.getData().get(i)))) {
                // Scrolling and then laying out again gives the target row a view holder even when
                // it lies beyond the first 4000 px.
                list.scrollToPosition(i);
                laidOut(list);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Fails the test when the current level has no row with that name.
        throw new AssertionError("no region " + name);
    }

    private static String nameOf(Object bean) {
        try {
            // Calls getName() by reflection. A bean without that method ends in an
            // IllegalStateException, not in a false match.
            return String.valueOf(bean.getClass().getMethod("getName").invoke(bean));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pickDate(Activity search, int field, int year, int month, int day) {
        search.findViewById(field).performClick();
        // The latest dialog is taken to be the date picker the click just opened, so another
        // dialog shown in between would break the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Idling runs the work the OK button posts, so the field's text is set when this returns.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A callback that lets reopenSearch's caller change the search screen before it is confirmed.
     */
    private interface SearchInput {
        void fill(WaybillSearchActivity search);
    }

    /** Opens the search again (prefilled with the tab's current filters), lets [input] change it and confirms. */
    private static WaybillSearchActivity reopenSearch(WaybillMainFragment tab, SearchInput input) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the icon's double-tap guard
        tab.requireView().findViewById(R.id.iv_search).performClick();
        WaybillSearchActivity search = Backend.next(tab.requireActivity(), WaybillSearchActivity.class);
        // With no input the search screen is left open and unconfirmed, and is returned to the
        // caller.
        if (input != null) {
            input.fill(search);
            search.findViewById(R.id.tv_confirm).performClick();
        }
        return search;
    }
}
