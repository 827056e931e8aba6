/*
 * Exercises the settlement tab under Robolectric against the stub server. settlementTab logs in
 * with the seeded account through the bottom bar; the tests then open bill verification,
 * reconciled waybills and settlement waybills, filter them through the shared waybill search
 * screen and open rows. Lists are checked through their adapter data and, after a forced layout,
 * through the text their rows show. Every opened screen is recorded so logOut can take it off
 * EventBus before the next test.
 */
package com.quasanix.jiyuncustomer.settlement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.jiesuan.activity.BillVerifiedActivity;
import com.quasanix.jiyuncustomer.ui.jiesuan.activity.ReconciledWaybillActivity;
import com.quasanix.jiyuncustomer.ui.jiesuan.activity.SettlementWaybillActivity;
import com.quasanix.jiyuncustomer.ui.jiesuan.fragment.JiesuanMainFragment;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.OrderDetailActivity;
import com.quasanix.jiyuncustomer.ui.waybill.activity.WaybillSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    private final List<Activity> screens = new ArrayList<>();

    /** Logs out and takes the screens off the event bus, so no later test reaches them. */
    @After
    public void logOut() {
        AppUtils.clearLoginCache();
        // Only screens still registered are unregistered, which skips those that never subscribed
        // or already left.
        for (Activity screen : screens) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
    }

    /**
     * Records the screen and returns it unchanged, so it can wrap a Backend.next or build call
     * inline.
     */
    private <T extends Activity> T opened(T screen) {
        screens.add(screen);
        return screen;
    }

    /**
     * Lists two settlements. Row 1 opens its reconciled waybills with id "1", where searching 0008
     * leaves one order and 0006 leaves none, with the empty-search text.
     */
    @Test
    public void billVerificationListsSettlementsAndRowOpensItsFilterableReconciledWaybills() {
        JiesuanMainFragment tab = settlementTab();
        tab.requireView().findViewById(R.id.tv_bill_of_balance).performClick();
        BillVerifiedActivity bills = opened(Backend.next(tab.requireActivity(), BillVerifiedActivity.class));
        Backend.waitUntil(() -> bills.getMAdapter().getData().size() == 2);
        View page = list(bills);
        assertTrue(Backend.showsText(page, "JS202406001"));
        assertTrue(Backend.showsText(page, "已核对/已开票"));
        assertTrue(Backend.showsText(page, "应付总额\u20003160.00元"));

        clickRow(bills, 1);
        ReconciledWaybillActivity waybills = opened(Backend.next(bills, ReconciledWaybillActivity.class));
        // The row passes the settlement id as a string extra.
        assertEquals("1", waybills.getIntent().getStringExtra("id"));
        Backend.waitUntil(() -> waybills.getMAdapter().getData().size() == 2);
        assertTrue(Backend.showsText(list(waybills), "YD202405150008"));

        search(waybills, "0008");
        Backend.waitUntil(() -> waybills.getMAdapter().getData().size() == 1);
        assertEquals("YD202405150008", waybills.getMAdapter().getData().get(0).getOrderCode());
        search(waybills, "0006");
        Backend.waitUntil(() -> waybills.getMAdapter().getData().isEmpty());
        assertTrue(Backend.showsText(list(waybills), "未搜索到相关运单"));
    }

    /**
     * The totals follow the list: all three waybills give one set of sums, and after filtering to
     * 0005 they are recomputed for the single match.
     */
    @Test
    public void settlementWaybillsShowTotalsThatFollowTheFilterAndRowOpensOrderDetail() {
        JiesuanMainFragment tab = settlementTab();
        tab.requireView().findViewById(R.id.tv_settlement_waybill).performClick();
        SettlementWaybillActivity waybills = opened(Backend.next(tab.requireActivity(), SettlementWaybillActivity.class));
        Backend.waitUntil(() -> waybills.getMAdapter().getData().size() == 3);
        assertTotals(waybills, "90.83", "3300.00", "12340.00", "9040.00");

        search(waybills, "0005");
        Backend.waitUntil(() -> waybills.getMAdapter().getData().size() == 1);
        assertTotals(waybills, "32.95", "2000.00", "6100.00", "4100.00");

        // After the filter, position 0 is the only row, the 0005 order.
        clickRow(waybills, 0);
        OrderDetailActivity detail = opened(Backend.next(waybills, OrderDetailActivity.class));
        Backend.waitUntil(() -> Backend.showsText(detail.getWindow().getDecorView(), "YD202406080005"));
    }

    /** A search for the other settlement screen (its own status tag) leaves this list alone. */
    @Test
    public void searchTaggedForTheOtherScreenDoesNotReloadTheList() {
        // Logs in first so that both screens, built directly rather than reached by clicks, can
        // load.
        settlementTab();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReconciledWaybillActivity.class).putExtra("id", "1");
        ReconciledWaybillActivity reconciled = opened(Robolectric.buildActivity(ReconciledWaybillActivity.class, start).setup().get());
        SettlementWaybillActivity settlement = opened(Robolectric.buildActivity(SettlementWaybillActivity.class).setup().get());
        // Both lists must be loaded before the search, so that any reload of the reconciled list
        // would change its count.
        Backend.waitUntil(() -> reconciled.getMAdapter().getData().size() == 2 && settlement.getMAdapter().getData().size() == 3);

        search(settlement, "0004");
        Backend.waitUntil(() -> settlement.getMAdapter().getData().size() == 1);
        // The reconciled screen's search event still has an empty order code, so the settlement
        // search never reached it.
        assertEquals("", reconciled.getSearchEvent().getOrderCode());
        assertEquals(2, reconciled.getMAdapter().getData().size());
        assertFalse(Backend.showsText(list(reconciled), "未搜索到相关运单"));
    }

    /**
     * Each expected total must appear somewhere on the screen, not in any particular view; the
     * missing value is the failure message.
     */
    private static void assertTotals(Activity screen, String weight, String advance, String price, String receivable) {
        View page = screen.getWindow().getDecorView();
        for (String total : new String[]{weight, advance, price, receivable}) {
            assertTrue(total, Backend.showsText(page, total));
        }
    }

    private static void clickRow(Activity screen, int position) {
        // Needs the row's view holder, which exists only after list has laid the RecyclerView out.
        list(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The screen's list after a layout pass, so its rows exist as views. */
    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Without a layout pass the RecyclerView binds no rows, so holders and row text would be
        // missing; a fixed 1080 by 1920 size is enough for the few rows here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Opens the screen's search from its toolbar icon and submits an order number. */
    private void search(Activity screen, String orderCode) {
        screen.findViewById(R.id.toolbar_menu).performClick();
        // The search screen is recorded too, so it is also unregistered after the test.
        WaybillSearchActivity search = opened(Backend.next(screen, WaybillSearchActivity.class));
        ((EditText) search.findViewById(R.id.cet_order_number)).setText(orderCode);
        search.findViewById(R.id.tv_confirm).performClick();
    }

    /** The settlement tab from the main screen, through the login gate with the seeded account. */
    private static JiesuanMainFragment settlementTab() {
        Backend.server();
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the settlement tab; while logged out it starts the login screen.
        start.bindingView.bottomBar.tabs.get(2).performClick();
        LoginActivity login = Backend.next(start, LoginActivity.class);
        ((TabLayout) login.findViewById(R.id.tl_loginMode)).getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_mode1_pwd)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // MainActivity starts only after a successful login reply.
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Backend.next(login, MainActivity.class);
        assertEquals(2, main.bindingView.bottomBar.getCurrentItemPosition());
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Returned without waiting for data; each test waits on its own list.
            if (page instanceof JiesuanMainFragment) return (JiesuanMainFragment) page;
        }
        throw new AssertionError("settlement tab not shown");
    }
}
