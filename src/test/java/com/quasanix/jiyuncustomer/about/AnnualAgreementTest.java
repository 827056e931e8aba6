/*
 * A Robolectric test that a logged-in user's annual agreement row on the profile tab opens the
 * file preview, and that the preview saves the PDF served by the stub.
 */
package com.quasanix.jiyuncustomer.about;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.account.LoginTest;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.PreviewFileActivity;
import com.quasanix.jiyuncustomer.ui.my.fragment.MyFragment;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnnualAgreementTest {

    @After
    public void logOut() {
        // The login is cleared so that later screens don't start logged in.
        AppUtils.clearLoginCache();
    }

    @Test
    public void annualAgreementRowOpensThePreview() throws Exception {
        LoginTest.loginWithPassword("13800138000", "123456");
        // loginWithPassword returns on success or on the failure dialog. Waiting for the stored
        // login rules out the failure case.
        Backend.waitUntil(AppUtils::isLoggedIn);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 holds MyFragment, and the loop finds it among the activity's fragments.
        main.bindingView.bottomBar.tabs.get(3).performClick();
        MyFragment my = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyFragment) my = (MyFragment) page;
        }
        View row = my.requireView().findViewById(R.id.ll_annual_agreement);
        // The row becomes visible some time after the fragment is created, so the test waits for
        // it.
        Backend.waitUntil(() -> row.getVisibility() == View.VISIBLE);
        // Advancing the clock by a second gets past the app's window in which close taps count as
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();

        PreviewFileActivity preview = Backend.next(main, PreviewFileActivity.class);
        assertEquals("年协合同", preview.getIntent().getStringExtra("title"));
        String url = preview.getIntent().getStringExtra("filePath");
        // The file comes from the local stub under /files/agreement/ and is named by a number.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/agreement/\\d+\\.pdf"));
        File saved = new File(preview.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "示例年协合同.pdf");
        Backend.waitUntil(() -> saved.length() > 4);
        // The wait for more than four bytes comes first; "%PDF" is the header every PDF file
        // starts with.
        assertEquals("%PDF", new String(Files.readAllBytes(saved.toPath()), 0, 4, "US-ASCII"));
    }
}
