/*
 * Drives the registration and password-reset screens under Robolectric against the stub server
 * from Backend. It types into fields by view id and clicks as a user would. Sending a registration
 * code raises a slider captcha: solveCaptcha reads the gap the stub drew and drags the seek bar to
 * it, and the SMS code the stub then records is read back and typed in. Outcomes are checked
 * through the login state, the next started activity and the latest toast.
 */
package com.quasanix.jiyuncustomer.account;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.main.activity.ForgetPwdActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.RegisterActivity;
import com.quasanix.jiyuncustomer.view.bitmapverify.Captcha;

import app.ui.dialog.BitmapVerifyDialog;
import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Sets the text directly on the EditText found by id, so any text watchers the screen
     * registered run as they would on typing.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Drags the captcha's slider to the gap the server drew, as a user would. */
    private static void solveCaptcha(StubServer server) {
        // The dialog and its slider exist only after the send-code tap is handled. This polls
        // until the latest dialog is a BitmapVerifyDialog whose verify view has a slider, because
        // casting before that would fail.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BitmapVerifyDialog
                && ((BitmapVerifyDialog) ShadowDialog.getLatestDialog()).getCaptcha().verifyView.slider != null);
        BitmapVerifyDialog dialog = (BitmapVerifyDialog) ShadowDialog.getLatestDialog();
        Captcha captcha = dialog.getCaptcha();
        // Asks the stub for the x position of the gap it drew for this challenge, keyed by the
        // dialog's text.
        int gap = server.captchaGapX(dialog.getText());
        // The block can travel the view's width less the block's own width.
        float track = captcha.verifyView.getWidth() - captcha.verifyView.blockWidth;
        // Scales the gap into view pixels and turns it into a percentage of that travel. For
        // example, a gap of 120 with scale 0.5 on a 600-pixel track gives round(120 * 0.5 / 600 *
        // 100) = 10.
        int progress = Math.round(gap * captcha.scale.x / track * 100);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(captcha.seekbar).getOnSeekBarChangeListener();
        // Calling start, then setting the progress, then stop gives the listener the same sequence
        // a finger drag would.
        drag.onStartTrackingTouch(captcha.seekbar);
        captcha.seekbar.setProgress(progress);
        drag.onStopTrackingTouch(captcha.seekbar);
    }

    @Test
    public void registersWithCaptchaAndSmsCodeThenIsLoggedIn() {
        StubServer server = Backend.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_mobile, "13700137000");
        type(register, R.id.et_name, "王五");
        type(register, R.id.et_pwd, "abc12345");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // Sending the code first raises the captcha. The SMS code exists in the stub only once the
        // slider lands on the gap, so the test waits for it before typing it.
        register.findViewById(R.id.tv_send_code).performClick();
        solveCaptcha(server);
        Backend.waitUntil(() -> server.lastSmsCode("13700137000", 0) != null);
        type(register, R.id.et_msg_code, server.lastSmsCode("13700137000", 0));
        // With phone, name, password, code and the ticked terms box all filled, the register
        // button must be enabled.
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        register.findViewById(R.id.btn_register).performClick();

        // Registration counts as done when the screen finishes, leaving the customer logged in and
        // MainActivity as the next started screen.
        Backend.waitUntil(register::isFinishing);
        assertTrue(AppUtils.isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeringAnExistingPhoneIsRefusedAtTheSmsStep() {
        StubServer server = Backend.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Only the phone is typed, because the send-code step needs nothing more to reach the
        // server's refusal of a known number. The refusal shows as a toast, and no code is
        // recorded.
        type(register, R.id.et_mobile, "13800138000");
        register.findViewById(R.id.tv_send_code).performClick();
        solveCaptcha(server);
        Backend.waitUntil(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastSmsCode("13800138000", 0));
    }

    @Test
    public void registerWithAShortPasswordStaysWithItsToast() {
        Backend.server();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_mobile, "13700137001");
        type(register, R.id.et_name, "赵六");
        // A three-character password is refused on the register tap. The code is typed by hand
        // because no SMS step runs.
        type(register, R.id.et_pwd, "123");
        type(register, R.id.et_msg_code, "123456");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(register.getString(R.string.toast_verify_pwd), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertFalse(AppUtils.isLoggedIn());
    }

    @Test
    public void resetsAForgottenPasswordThenLogsInWithTheNewOne() {
        StubServer server = Backend.server();
        Bundle extras = new Bundle();
        // The phone passed as the "phone" extra must prefill the mobile field.
        extras.putString("phone", "13900139000");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                new android.content.Intent().putExtras(extras)).setup().get();
        assertEquals("13900139000", ((EditText) forget.findViewById(R.id.et_mobile)).getText().toString());
        // Unlike registration, the send-code tap here raises no captcha, and the code appears in
        // the stub directly.
        forget.findViewById(R.id.tv_send_code).performClick();
        Backend.waitUntil(() -> server.lastSmsCode("13900139000", 2) != null);
        type(forget, R.id.et_msg_code, server.lastSmsCode("13900139000", 2));
        type(forget, R.id.et_pwd, "newpass1");
        forget.findViewById(R.id.btn_finish).performClick();
        Backend.waitUntil(forget::isFinishing);

        // A fresh password login with the new password is what proves the reset worked.
        LoginTest.loginWithPassword("13900139000", "newpass1");
        assertTrue(AppUtils.isLoggedIn());
    }
}
