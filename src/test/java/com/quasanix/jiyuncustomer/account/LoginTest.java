/*
 * Robolectric tests of the login screen against the stub backend. They cover password and SMS-code
 * logins, the failure dialog for a wrong password or code, an empty phone number disabling the
 * code button, and the loading dialog closing with the screen. loginWithPassword is shared with
 * other tests that need a logged-in user.
 */
package com.quasanix.jiyuncustomer.account;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;

import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.ConfirmDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Logs in on the login screen with phone and password; returns the screen. */
    public static LoginActivity loginWithPassword(String phone, String password) {
        Backend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TabLayout tabs = login.findViewById(R.id.tl_loginMode);
        // Tab 1 is the password mode, whose field is et_mode1_pwd.
        tabs.getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_mode1_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // Returns on either outcome, a finishing screen after success or a ConfirmDialog after a
        // refusal, and callers check which.
        Backend.waitUntil(() -> login.isFinishing() || ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        return login;
    }

    @Test
    public void logsInWithPasswordAndOpensMain() {
        LoginActivity login = loginWithPassword("13800138000", "123456");
        assertTrue(login.isFinishing());
        assertTrue(AppUtils.isLoggedIn());
        // After success the screen starts the main screen and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logsInWithSmsCode() {
        StubServer server = Backend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        TextView send = login.findViewById(R.id.tv_send_code);
        // With a phone number entered, the send button is enabled.
        assertTrue(send.isEnabled());
        send.performClick();
        // The stub records the code it sent; the test waits for it and types it back.
        Backend.waitUntil(() -> server.lastSmsCode("13800138000", 1) != null);
        ((EditText) login.findViewById(R.id.et_mode2_check_code)).setText(server.lastSmsCode("13800138000", 1));
        login.findViewById(R.id.tv_login).performClick();
        Backend.waitUntil(login::isFinishing);
        assertTrue(AppUtils.isLoggedIn());
    }

    @Test
    public void leavingWhileLoggingInClosesTheLoadingDialog() {
        Backend.server();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((TabLayout) login.findViewById(R.id.tl_loginMode)).getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_mode1_pwd)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // Right after the tap, the latest dialog is the loading dialog, still showing since no
        // answer has come yet.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Destroying the screen mid-request must dismiss that dialog, so that no dialog outlives
        // its activity.
        screen.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void aWrongPasswordIsRefusedInTheLoginFailedDialog() {
        LoginActivity login = loginWithPassword("13800138000", "wrong-password");
        assertFalse(login.isFinishing());
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The refusal shows the login_fail title, and the screen stays open with its login button.
        assertEquals(login.getString(R.string.login_fail), dialog.titleView.getText().toString());
        assertFalse(AppUtils.isLoggedIn());
        assertTrue(login.findViewById(R.id.tv_login).isShown());
        // The page lies below the title bar, which is one action bar high.
        View bar = login.findViewById(R.id.title_container), page = login.findViewById(R.id.container);
        TypedValue actionBar = new TypedValue();
        login.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, actionBar, true);
        // The bar height must lie between 1 pixel and the theme's actionBarSize in pixels. For
        // example, an actionBarSize of 56dp at density 2 gives a limit of 112 px.
        assertTrue(bar.getHeight() > 0 && bar.getHeight() <= TypedValue.complexToDimensionPixelSize(actionBar.data, login.getResources().getDisplayMetrics()));
        // The page must start at or below the bar's bottom and have some height.
        assertTrue(page.getTop() >= bar.getBottom() && page.getHeight() > 0);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndAnEmptyPhoneSendsNothing() {
        StubServer server = Backend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("");
        // An empty phone number keeps the send button disabled, so no code can be requested.
        assertFalse(login.findViewById(R.id.tv_send_code).isEnabled());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        login.findViewById(R.id.tv_send_code).performClick();
        // The test also waits for the code field to be shown after sending.
        Backend.waitUntil(() -> server.lastSmsCode("13800138000", 1) != null && login.findViewById(R.id.et_mode2_check_code).isShown());
        // Picks a code sure to differ from the sent one: if the stub sent 000000 the test types
        // 111111, otherwise it types 000000.
        String wrong = server.lastSmsCode("13800138000", 1).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_mode2_check_code)).setText(wrong);
        login.findViewById(R.id.tv_login).performClick();
        // The refusal appears as a ConfirmDialog; the screen stays open and no login is stored.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLoggedIn());
    }
}
