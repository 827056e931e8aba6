/*
 * Fakes a stored login whose session the stub server does not know, then opens the settled-bills
 * screen. When the bills request is refused, the app must clear the login and start LoginActivity,
 * and the test hands that intent on. After a password login there, the bills screen, still alive
 * behind it, must rerun its request and show rows.
 */
package com.quasanix.jiyuncustomer.account;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.jiesuan.activity.BillVerifiedActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void aRequestAnswered201SendsToLoginAndThePageReloadsAfter() {
        Backend.server();
        // The customer had logged in; the server no longer knows the session.
        SPUtils.getInstance().put("account", "13800138000");
        // Account, token and autoLogin together make isLoggedIn true, even though the stub rejects
        // this token.
        SPUtils.getInstance().put("token", "an-expired-session");
        SPUtils.getInstance().put("autoLogin", true);
        assertTrue(AppUtils.isLoggedIn());

        BillVerifiedActivity bills = Robolectric.buildActivity(BillVerifiedActivity.class).setup().get();
        // The refused bills request makes the screen start the login screen. Peeking leaves the
        // intent in place for the get below.
        Backend.waitUntil(() -> shadowOf(bills).peekNextStartedActivity() != null);
        assertFalse(AppUtils.isLoggedIn());
        Intent toLogin = shadowOf(bills).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Building the login screen from the very intent the app sent checks that the intent
        // carries the stored account into the phone field.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        assertEquals("13800138000", ((EditText) login.findViewById(R.id.et_mobile)).getText().toString());
        ((TabLayout) login.findViewById(R.id.tl_loginMode)).getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_mode1_pwd)).setText("123456");
        // Tab 1 switches to password login before the tap.
        login.findViewById(R.id.tv_login).performClick();
        Backend.waitUntil(login::isFinishing);

        // The page reruns its request: the bills show.
        RecyclerView list = bills.findViewById(R.id.recyclerview);
        // Passes only once the adapter holds bills and the page's root is visible again. A reload
        // that leaves the page hidden or empty would time out.
        Backend.waitUntil(() -> list.getAdapter() instanceof BaseQuickAdapter
                && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && bills.bindingView.getRoot().getVisibility() == android.view.View.VISIBLE);
    }
}
