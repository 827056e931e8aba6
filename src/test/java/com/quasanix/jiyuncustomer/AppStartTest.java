/*
 * Robolectric tests of the app's start: the launcher path from the loading screen to the main
 * screen, the privacy consent dialog on first start, and the login screen that tabs other than the
 * first open when logged out. Each test calls Backend.server() first, so it runs against the stub
 * backend and starts logged out.
 */
package com.quasanix.jiyuncustomer;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.blankj.utilcode.util.SPUtils;

import com.quasanix.jiyuncustomer.app.MyApp;
import com.quasanix.jiyuncustomer.ui.main.activity.LoadingActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.PrivacyPolicyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainScreenWithItsBottomBar() {
        Backend.server();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // Both permissions are granted before the loading screen is built, so the test can expect
        // it to move straight on to the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(), launcher.getComponent().getClassName());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // The loading screen starts the main screen later, so the test waits. Peeking leaves the
        // intent in place for Backend.next to take.
        Backend.waitUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity main = Backend.next(loading, MainActivity.class);
        assertTrue(loading.isFinishing());
        // The bar has four tabs; the tests elsewhere tap index 1 and index 3.
        assertEquals(4, main.bindingView.bottomBar.tabs.size());
        assertTrue(Backend.showsText(main.getWindow().getDecorView(), "找车"));
    }

    /** The first start asks for consent until it is given; its links open the two texts; disagreeing closes. */
    @Test
    public void privacyDialogShowsUntilAgreedAndDisagreeingClosesTheApp() {
        Backend.server();
        // Removing the stored flag makes this activity show the dialog when it is created,
        // whatever an earlier run stored.
        SPUtils.getInstance().remove("privacyAgreed");
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        dialog.disagreeButton.performClick();
        assertTrue(first.isFinishing());

        // Disagreeing stored nothing, so a second main screen asks again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        Spanned content = (Spanned) dialog.contentView.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals("《用户协议》", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());
        links[0].onClick(dialog.contentView);
        // Each link starts an activity with the page in the "url" extra. getNextStartedActivity
        // removes the intent it returns, so the next call sees the second link's intent.
        assertEquals("http://www.freight-portal.example/m/rule.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(dialog.contentView);
        assertEquals("https://www.freight-portal.example/m/owner_privacy.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        dialog.agreeButton.performClick();
        assertFalse(dialog.isShowing() || main.isFinishing());

        // Counting shown dialogs before and after a third main screen shows that no new dialog
        // appears once the user has agreed.
        long asked = privacyDialogs();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(asked, privacyDialogs());
    }

    private static long privacyDialogs() {
        // getShownDialogs holds every dialog shown in this test, so only privacy dialogs are
        // counted.
        return ShadowDialog.getShownDialogs().stream().filter(PrivacyPolicyDialog.class::isInstance).count();
    }

    @Test
    public void tabPastTheFirstOpensLoginWhenLoggedOut() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bindingView.bottomBar.tabs.get(1).performClick();

        // Tapping tab 1 while logged out leaves the bar on tab 0 and starts the login screen
        // instead.
        assertEquals(0, main.bindingView.bottomBar.getCurrentItemPosition());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Intent target = login.getParcelableExtra("targetIntent");
        assertNotNull(target);
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        // The login intent carries a main-screen intent with position 1, the tab that was tapped.
        assertEquals(1, target.getIntExtra("position", 0));
    }
}
