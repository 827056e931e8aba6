/*
 * Tests the find-car tab of MainActivity: picking load and unload regions and goods, publishing an
 * inquiry behind a login gate, and listing and cancelling inquiries on the quotes and records
 * screens. Every screen is opened through open or next, which keep its controller in screens.
 * Finished screens can then be destroyed as Android would, and the rest are torn down after each
 * test. Region data lives in a SQLite file: freshInstall wipes it, and runRegionWork rebuilds it
 * by running the start-up service's work by hand. Taps go through tap, which first lets half a
 * second pass on the main looper.
 */
package com.quasanix.jiyuncustomer.findcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.model.bean.FindCarRecordBean;
import com.quasanix.jiyuncustomer.model.event.EventBusEvent;
import com.quasanix.jiyuncustomer.model.db.bean.CityBean;
import com.quasanix.jiyuncustomer.model.db.dbmanager.AppDataBase;
import com.quasanix.jiyuncustomer.service.AsyncInitService;
import com.quasanix.jiyuncustomer.ui.findcar.activity.FindCarRecordActivity;
import com.quasanix.jiyuncustomer.ui.findcar.activity.HistoryAddressActivity;
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectAddressActivity;
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectGoodsActivity;
import com.quasanix.jiyuncustomer.ui.findcar.fragment.FindCarMainFragment;
import com.quasanix.jiyuncustomer.ui.findcar.fragment.QuotingPriceFragment;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.data.source.local.LocalStorage;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindCarTest {
    /** The app's data folder and its region database (DatabaseConfig). */
    private static final String APP_DIR = "/data/data/com.quasanix.jiyuncustomer/";
    /**
     * Besides this file, freshInstall deletes the -wal, -shm and -journal files SQLite keeps
     * beside it.
     */
    private static final String DB = APP_DIR + "databases/city.sqlite";
    /**
     * Preference key for the region data version; it is empty until the region service's data has
     * been taken.
     */
    private static final String DB_VERSION = "com.quasanix.jiyuncustomer.database.version";

    /**
     * Controllers of every screen a test opened, in opening order; closeFinished removes the ones
     * it destroys.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        // Tears down whatever is still open and clears the login, so the next test starts logged
        // out.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        AppUtils.clearLoginCache();
    }

    @Test
    public void publishingAsksToLogInThenSavesTheInquiryWhichTheQuotesPageListsAndCancels() throws Exception {
        installRegions();
        MainActivity main = main();
        View form = main.getFindCarMainFragment().getSearchCarFragment().requireView();
        TextView publish = form.findViewById(R.id.tv_search_car);
        // Publishing stays off until the load point, unload point and goods are all set.
        assertFalse(publish.isEnabled());

        tap(form.findViewById(R.id.tv_load));
        pick(next(main, SelectAddressActivity.class), "上海市", "上海市", "浦东新区");
        tap(form.findViewById(R.id.tv_unload));
        SelectAddressActivity unload = next(main, SelectAddressActivity.class);
        ((EditText) unload.findViewById(R.id.cet_search)).setText("张家港");
        // The unload point is found by search. Search rows join province, city and area with two
        // spaces, while the form joins them with a dash.
        clickRow(list(unload, R.id.rv_content_search), "江苏省  苏州市  张家港市");
        // The picker finishes itself on the pick. Destroying it lets it leave the event bus before
        // the next screen opens.
        closeFinished();
        tap(form.findViewById(R.id.tv_goods));
        SelectGoodsActivity goods = next(main, SelectGoodsActivity.class);
        clickGoods(goods, "钢材");
        clickGoods(goods, "煤炭");
        tap(goods.findViewById(R.id.tv_confirm));
        closeFinished();
        ((EditText) form.findViewById(R.id.cet_weight)).setText("12.50");
        ((EditText) form.findViewById(R.id.cet_note)).setText("轻拿轻放");
        assertEquals("上海市 - 上海市 - 浦东新区", text(form, R.id.tv_load));
        assertEquals("江苏省 - 苏州市 - 张家港市", text(form, R.id.tv_unload));
        assertEquals("钢材,煤炭", text(form, R.id.tv_goods));
        assertTrue(publish.isEnabled());
        // 暂不选择 unsets the load point again, and publishing waits for a new one.
        tap(form.findViewById(R.id.tv_load));
        SelectAddressActivity reopened = next(main, SelectAddressActivity.class);
        reopened.findViewById(R.id.ll_province).performClick();
        // Choosing 暂不选择 from the province list clears the load point and turns publish off.
        pick(reopened, "暂不选择");
        assertEquals("请选择装货地", text(form, R.id.tv_load));
        assertFalse(publish.isEnabled());
        tap(form.findViewById(R.id.tv_load));
        pick(next(main, SelectAddressActivity.class), "上海市", "上海市", "浦东新区");

        // Publishing while logged out opens the login screen instead. After logging in, a second
        // tap publishes and the form resets.
        tap(publish);
        logIn(next(main, LoginActivity.class), "13900139000");
        tap(publish);
        Backend.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请选择装货地", text(form, R.id.tv_load));
        assertFalse(publish.isEnabled());

        // A second later the tab shows the quotes page, which lists the new inquiry.
        ViewPager pages = main.getFindCarMainFragment().requireView().findViewById(R.id.vp_content);
        // The tab's pager moves to the quotes page by itself; waitUntil covers the delay.
        Backend.waitUntil(() -> pages.getCurrentItem() == 1);
        QuotingPriceFragment quotes = main.getFindCarMainFragment().getQuotingPriceFragment();
        Backend.waitUntil(() -> quotes.getMAdapter().getData().size() == 1);
        RecyclerView rows = list(quotes.requireView(), R.id.rv_content);
        // The row shows the status, the load and unload places, the goods with the weight as 12.5吨
        // (12.50 was typed), and the note.
        for (String shown : new String[]{"询价中", "上海市 浦东新区", "苏州市 张家港市", "钢材,煤炭 12.5吨", "轻拿轻放"}) {
            assertTrue(shown, Backend.showsText(rows, shown));
        }
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).performClick();
        // Cancelling asks for confirmation through a dialog with confirm_btn.
        confirm();
        Backend.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && quotes.getMAdapter().getData().isEmpty());
        // With no inquiries left, the list shows its empty text.
        Backend.waitUntil(() -> Backend.showsText(list(quotes.requireView(), R.id.rv_content), "暂无报价"));
    }

    @Test
    public void regionPickerWalksTheLocalRegionsFindsByNameKeepsRecentPicksAndOffersOwnInquiryRegions() throws Exception {
        installRegions();
        MainActivity main = main();
        View form = main.getFindCarMainFragment().getSearchCarFragment().requireView();

        tap(form.findViewById(R.id.tv_load));
        SelectAddressActivity picker = next(main, SelectAddressActivity.class);
        assertTrue(Backend.showsText(list(picker, R.id.rv_content), "暂不选择"));
        // A fresh picker starts at the province list, whose choices include 暂不选择.
        pick(picker, "江苏省", "苏州市", "张家港市");
        assertEquals("江苏省 - 苏州市 - 张家港市", text(form, R.id.tv_load));

        // Reopened, it starts at the chosen city's areas, with the pick as a recent chip; the
        // search box finds areas by name.
        tap(form.findViewById(R.id.tv_load));
        SelectAddressActivity again = next(main, SelectAddressActivity.class);
        assertTrue(Backend.showsText(list(again, R.id.rv_content), "姑苏区"));
        assertTrue(Backend.showsText(list(again, R.id.rv_history_address), "张家港市"));
        ((EditText) again.findViewById(R.id.cet_search)).setText("不存在");
        // A search with no match shows the no-city notice.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_no_city).getVisibility());
        ((EditText) again.findViewById(R.id.cet_search)).setText("朝阳");
        clickRow(list(again, R.id.rv_content_search), "北京市  北京市  朝阳区");
        closeFinished();
        assertEquals("北京市 - 北京市 - 朝阳区", text(form, R.id.tv_load));

        // The regions of the customer's own inquiries, behind the login gate.
        tap(form.findViewById(R.id.tv_load));
        SelectAddressActivity third = next(main, SelectAddressActivity.class);
        RecyclerView recent = list(third, R.id.rv_history_address);
        // The latest pick is the first recent chip, ahead of the earlier one.
        assertEquals("朝阳区", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods)).getText().toString());
        // The own-inquiry regions need a login. The login screen then starts the history screen
        // itself, which the stub fills with three regions.
        tap(third.findViewById(R.id.tv_history_address));
        LoginActivity login = next(third, LoginActivity.class);
        logIn(login, "13800138000");
        HistoryAddressActivity history = next(login, HistoryAddressActivity.class);
        RecyclerView own = history.findViewById(R.id.rv_content);
        Backend.waitUntil(() -> own.getAdapter().getItemCount() == 3);
        assertTrue(Backend.showsText(list(history, R.id.rv_content), "上海市  上海市  宝山区"));
        clickRow(list(history, R.id.rv_content), "江苏省  南京市  鼓楼区");
        // A pick there finishes both the history list and the picker under it.
        assertTrue(history.isFinishing() && third.isFinishing());
        closeFinished();
        assertEquals("江苏省 - 南京市 - 鼓楼区", text(form, R.id.tv_load));
        // The codes were found in the local regions: the picker reopens at 南京市's areas.
        tap(form.findViewById(R.id.tv_load));
        SelectAddressActivity fourth = next(main, SelectAddressActivity.class);
        assertTrue(Backend.showsText(list(fourth, R.id.rv_content), "玄武区"));
        // An event for another screen closes the picker and adds no recent pick.
        EventBus.getDefault().post(new EventBusEvent("refreshUserInfo", null));
        assertTrue(fourth.isFinishing());
        closeFinished();
        tap(form.findViewById(R.id.tv_load));
        RecyclerView chips = list(next(main, SelectAddressActivity.class), R.id.rv_history_address);
        // The chip list still leads with 鼓楼区, so the event added no pick.
        assertEquals("鼓楼区", ((TextView) chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods)).getText().toString());
    }

    @Test
    public void goodsPickerRefusesAFourthItemAndHandsBackTheSelection() {
        Backend.server();
        MainActivity main = main();
        View form = main.getFindCarMainFragment().getSearchCarFragment().requireView();
        tap(form.findViewById(R.id.tv_goods));
        SelectGoodsActivity goods = next(main, SelectGoodsActivity.class);
        // The fourth item is refused with a toast and not selected.
        for (String item : new String[]{"钢材", "煤炭", "建材", "粮食"}) clickGoods(goods, item);
        assertEquals("最多选择3种货物", ShadowToast.getTextOfLatestToast());
        // Tapping a picked item drops it, which frees room for 粮食.
        clickGoods(goods, "煤炭");
        clickGoods(goods, "粮食");
        tap(goods.findViewById(R.id.tv_confirm));
        assertTrue(goods.isFinishing());
        // Confirm finishes the picker and hands the names back joined by commas.
        assertEquals("钢材,建材,粮食", text(form, R.id.tv_goods));
    }

    @Test
    public void recordsNeedLoginAndShowEachInquiryStatusWithCancelOnlyWhileInquiring() {
        Backend.server();
        MainActivity main = main();
        FindCarMainFragment tab = main.getFindCarMainFragment();
        // The records icon also needs a login; after it, the login screen starts the records
        // screen.
        tap(tab.requireView().findViewById(R.id.iv_search_car_notes));
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, "13800138000");
        FindCarRecordActivity records = next(login, FindCarRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // The stub holds three inquiries of different status. Only the one still inquiring has a
        // visible cancel button.
        assertRecord(records, 3001, "询价中", true);
        assertRecord(records, 3002, "已接单", false);
        assertRecord(records, 3003, "已作废", false);
        record(records, 3001).findViewById(R.id.tv_cancel).performClick();
        confirm();
        // After confirming, the cancelled record turns 已作废 and loses its cancel button.
        Backend.waitUntil(() -> Backend.showsText(record(records, 3001), "已作废"));
        assertRecord(records, 3001, "已作废", false);
    }

    @Test
    public void regionWorkCopiesTheBundledRegionsOnceAndTakesNewerOnesFromTheRegionService() throws Exception {
        // First start with the region service out of reach: the tables come from the bundled asset.
        String regionService = Backend.server().regionBaseUrl();
        // Points the region service at a URL that cannot be reached, so only the bundled asset can
        // fill the tables. The finally block restores the stub's URL for the second run.
        System.setProperty("jiyun.region.url", "http://127.0.0.1:9/");
        try {
            freshInstall();
            runRegionWork();
        } finally {
            System.setProperty("jiyun.region.url", regionService);
        }
        AppDataBase db = AppDataBase.Companion.getDBInstance();
        // The asset gives 7 provinces, region version code 1 and no service version string.
        assertEquals(7, db.getProvinceDao().getAllProvinces().size());
        assertEquals("苏州市", db.getCityDao().getCity(320500).getName());
        assertEquals(1, SPUtils.getInstance().getInt("dbAreaVersionCode"));
        assertEquals("", SPUtils.getInstance().getString(DB_VERSION));

        // Next start, the service has a version the app lacks: its regions replace the tables.
        db.getCityDao().insert(new CityBean(999999, "旧城", "110000"));
        runRegionWork();
        // Polls for the version key, which is written once the service's regions are taken.
        Backend.waitUntil(() -> "2024-06".equals(SPUtils.getInstance().getString(DB_VERSION)));
        assertNull(db.getCityDao().getCity(999999));
        assertEquals(11, db.getCityDao().getAllCities().size());
        assertEquals(24, db.getAreaDao().getAllAreas().size());
        assertEquals("320500", db.getAreaDao().getArea(320582).getCityCode());
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh install (no region database, no recent picks) after its start-up region work. */
    private static void installRegions() throws Exception {
        Backend.server();
        freshInstall();
        runRegionWork();
        // Waits until the version string is set, that is, until the service's regions were taken.
        Backend.waitUntil(() -> !SPUtils.getInstance().getString(DB_VERSION).isEmpty());
    }

    private static void freshInstall() throws Exception {
        // Resets the database singleton through its static instance field. Closing it and setting
        // the field to null makes the next getDBInstance open a new file.
        Field instance = AppDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDataBase open = (AppDataBase) instance.get(null);
        if (open != null) open.close();
        instance.set(null, null);
        // File.delete returns false for a missing file, which is harmless on a first run.
        for (String suffix : new String[]{"", "-wal", "-shm", "-journal"}) new File(DB + suffix).delete();
        new File(APP_DIR).mkdirs();
        // Clearing both version keys and the recent search and address lists leaves no state from
        // an earlier test.
        SPUtils.getInstance().remove("dbAreaVersionCode");
        SPUtils.getInstance().remove(DB_VERSION);
        LocalStorage.getInstance().saveSearchHistory(new LinkedList<>());
        LocalStorage.getInstance().saveAddressHistory(new LinkedList<>());
    }

    /**
     * Runs the queued work of AsyncInitService as the job system would: Robolectric keeps the job
     * MyApp enqueued pending and never runs it, so the service is created and handed the work here.
     */
    private static void runRegionWork() throws Exception {
        AsyncInitService service = Robolectric.buildService(AsyncInitService.class).create().get();
        // onHandleWork is not public, so it is looked up and invoked by reflection with an empty
        // intent.
        Method work = AsyncInitService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
    }

    private MainActivity main() {
        Backend.server();
        // Opened through open, so MainActivity is torn down after the test.
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The form's load field gets its click listener once the search fragment is set up; until
        // then a tap would do nothing.
        Backend.waitUntil(() -> main.getFindCarMainFragment().getSearchCarFragment().requireView()
                .findViewById(R.id.tv_load).hasOnClickListeners());
        return main;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and the controller is kept
        // for teardown.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Creates the activity that `from` started last, as Android would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each start can be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Destroys the finished screens, as Android does (they leave the event bus then). */
    private void closeFinished() {
        // Iterates over a copy because finished controllers are removed from screens inside the
        // loop.
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
    }

    /** A tap a moment after the last one (the app's click listeners drop taps within half a second). */
    private static void tap(View view) {
        // Idles the main looper for 500 ms before the click, so the app's listeners don't drop it
        // as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
    }

    private void logIn(LoginActivity login, String phone) {
        ((TabLayout) login.findViewById(R.id.tl_loginMode)).getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_mode1_pwd)).setText("123456");
        // Tab 1 selects password login; every test logs in with this same password.
        login.findViewById(R.id.tv_login).performClick();
        Backend.waitUntil(login::isFinishing);
    }

    /** Province, city and area from the picker's lists. */
    private void pick(SelectAddressActivity picker, String... names) {
        // Each name is clicked in the same list view, which the picker refills with the next level
        // after each click. The layout pass in list makes the new rows exist.
        for (String name : names) clickRow(list(picker, R.id.rv_content), name);
        assertTrue(picker.isFinishing());
        closeFinished();
    }

    private static void clickGoods(SelectGoodsActivity goods, String name) {
        RecyclerView list = list(goods, R.id.recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (Backend.showsText(row, name)) {
                // The goods row is found by its text, but the click goes to its tv_goods view.
                row.findViewById(R.id.tv_goods).performClick();
                return;
            }
        }
        throw new AssertionError("no goods " + name);
    }

    private static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Holders are null for positions outside the 1920-pixel layout, so those rows are
            // skipped. If no laid-out row matches, the search fails with an AssertionError.
            if (row != null && Backend.showsText(row.itemView, text)) {
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void assertRecord(FindCarRecordActivity records, int willId, String status, boolean cancellable) {
        View row = record(records, willId);
        assertEquals(status, text(row, R.id.tv_state));
        assertEquals(cancellable, row.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
    }

    private static View record(FindCarRecordActivity records, int willId) {
        RecyclerView list = list(records, R.id.recyclerview);
        // Rows are matched by the willId in the adapter data, so the order the stub returns them
        // in does not matter.
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((FindCarRecordBean.Will) data.get(i)).getWillId() == willId) return list.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no record " + willId);
    }

    /** Confirms the dialog on screen. */
    private static void confirm() {
        // Assumes the latest dialog is the confirm dialog the previous tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity screen, int id) {
        // Searches from the decor view, so lists anywhere in the window are found.
        return list(screen.getWindow().getDecorView(), id);
    }

    /** The list after a layout pass, so its rows exist as views. */
    private static RecyclerView list(View root, int id) {
        // Laid out at a fixed 1080 by 1920 so holders exist for the rows that fit.
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
