package com.quasanix.jiyuncustomer;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.quasanix.jiyuncustomer.app.MyApp;
import com.quasanix.jiyuncustomer.ui.main.activity.LoadingActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(), launcher.getComponent().getClassName());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        Backend.waitUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity main = Backend.next(loading, MainActivity.class);
        assertTrue(loading.isFinishing());
        assertEquals(4, main.bindingView.bottomBar.tabs.size());
        assertTrue(Backend.showsText(main.getWindow().getDecorView(), "找车"));
    }

    @Test
    public void tabPastTheFirstOpensLoginWhenLoggedOut() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bindingView.bottomBar.tabs.get(1).performClick();

        assertEquals(0, main.bindingView.bottomBar.getCurrentItemPosition());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Intent target = login.getParcelableExtra("targetIntent");
        assertNotNull(target);
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(1, target.getIntExtra("position", 0));
    }
}
