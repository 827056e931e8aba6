/*
 * Robolectric tests of the about screen and the app update flow against the stub backend. The
 * about rows open their pages in the web screen. A newer version seeded on the stub leads to the
 * update dialog, a download of the package and an install intent. A partial package on disk is
 * resumed. setUp leaves no package file behind, and every test ends with the stub's newest version
 * set back to the app's own.
 */
package com.quasanix.jiyuncustomer.about;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.SPUtils;
import com.quasanix.jiyuncustomer.model.bean.FileDownloadMessage;
import com.sun.net.httpserver.HttpServer;

import com.quasanix.jiyuncustomer.Backend;
import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity;
import com.quasanix.jiyuncustomer.ui.main.activity.PublicWebActivity;
import com.quasanix.jiyuncustomer.ui.my.activity.AboutJiyunActivity;
import com.quasanix.jiyuncustomer.view.X5WebView;

import app.ui.dialog.UpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private StubServer server;
    /**
     * The downloaded package's location, which the update downloads fill and the resume tests
     * pre-fill.
     */
    private File apkFile;

    @Before
    public void setUp() {
        server = Backend.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Allowing package installs lets the app go on to start the install intent that updateNow
        // checks.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        apkFile = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jythz.apk");
        // The file is deleted so a test never resumes a file left by an earlier test.
        apkFile.delete();
        // Robolectric keeps FileProvider's static root cache across tests, with an earlier test's
        // temporary folders; each test's own folders are read again.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seeded newest version is the app's own, so other tests' main screens offer nothing. */
    @After
    public void restoreNewestVersion() {
        server.setLatestVersion("1.0.0", "", "2");
    }

    private byte[] served(String version) throws Exception {
        // Reads the package the stub serves for that version straight from the stub; the app's
        // download must match these bytes.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/files/app/jythz-" + version + ".apk").openStream()) {
            return in.readAllBytes();
        }
    }

    private static UpdateDialog waitForUpdateDialog(Dialog before) {
        // Requiring a dialog other than before keeps a dialog from an earlier step from satisfying
        // the wait.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps "update now" and waits for the install of the downloaded package. */
    private void updateNow(Activity screen, UpdateDialog dialog) {
        dialog.cancelButton.performClick();
        // The tapped button is hidden at once, before the download completes.
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        Backend.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package reaches the installer as a content URI from the app's FileProvider, whose
        // authority is the package name plus ".fileprovider".
        assertEquals(screen.getPackageName() + ".fileprovider", install.getData().getAuthority());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutOpensEachPageInTheWebView() {
        AboutJiyunActivity about = Robolectric.buildActivity(AboutJiyunActivity.class).setup().get();
        assertTrue(Backend.showsText(about.getWindow().getDecorView(), "当前版本 V1.0.0"));
        int[] rows = {R.id.ll_about_us, R.id.ll_privacy_policy, R.id.ll_jiyun_agreement};
        String[] pages = {"http://www.freight-portal.example/m/about.html",
                "https://www.freight-portal.example/m/owner_privacy.html", "http://www.freight-portal.example/m/rule.html"};
        // rows[i] and pages[i] form pairs. Each tap opens a new web screen whose web view must be
        // at the matching page.
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            PublicWebActivity web = Backend.next(about, PublicWebActivity.class);
            X5WebView view = (X5WebView) ((FrameLayout) web.findViewById(R.id.fl_webView)).getChildAt(0);
            assertEquals(pages[i], view.getUrl());
        }
    }

    @Test
    public void checkForUpdateDownloadsTheNewerVersionAndResumes() throws Exception {
        // With a third argument of "2", the dialog keeps its confirm button shown, unlike "1" in
        // the forced-update test.
        server.setLatestVersion("1.2.0", "1. 运单查询支持更多筛选条件", "2");
        byte[] apk = served("1.2.0");
        AboutJiyunActivity about = Robolectric.buildActivity(AboutJiyunActivity.class).setup().get();
        about.findViewById(R.id.ll_check_update).performClick();
        UpdateDialog dialog = waitForUpdateDialog(ShadowDialog.getLatestDialog());
        assertEquals("1. 运单查询支持更多筛选条件", dialog.contentView.getText().toString());
        assertEquals(View.VISIBLE, dialog.confirmButton.getVisibility());
        updateNow(about, dialog);
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));

        // A partial download of the same version goes on from where it stopped.
        byte[] partial = Arrays.copyOf(apk, apk.length / 2);
        // For example, for a 1000-byte package the file holds bytes 0 to 499 with byte 0 flipped.
        // A resumed download keeps those bytes and appends bytes 500 to 999, so byte 0 stays
        // flipped; a fresh download would restore it.
        partial[0] ^= 1;
        Files.write(apkFile.toPath(), partial);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // taps closer than 0.5 s count once
        about.findViewById(R.id.ll_check_update).performClick();
        // Passing the first dialog makes the wait need a new one.
        updateNow(about, waitForUpdateDialog(dialog));
        byte[] resumed = Files.readAllBytes(apkFile.toPath());
        // The resumed file must have the full length, and every byte but the first must match the
        // served package.
        assertEquals(apk.length, resumed.length);
        assertEquals(partial[0], resumed[0]);
        assertArrayEquals(Arrays.copyOfRange(apk, 1, apk.length), Arrays.copyOfRange(resumed, 1, resumed.length));
    }

    @Test
    public void aResumedDownloadFromAServerThatIgnoresTheRangeKeepsTheWholeFile() throws Exception {
        byte[] apk = served("1.2.0");
        // A plain server on a free port answers every request with status 200 and the whole
        // package, whatever Range header was sent.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        plain.start();
        try {
            // Half of the package is on disk, as if an earlier download had stopped midway.
            Files.write(apkFile.toPath(), Arrays.copyOf(apk, apk.length / 2));
            // The stored version matches the one passed to downloadApk, so the half file counts as
            // that version's partial download.
            SPUtils.getInstance().put("version", "1.2.0");
            AboutJiyunActivity about = Robolectric.buildActivity(AboutJiyunActivity.class).setup().get();
            LiveData<FileDownloadMessage> download = about.getViewModel()
                    .downloadApk("http://127.0.0.1:" + plain.getAddress().getPort() + "/jythz.apk", "1.2.0");
            // The empty observer makes the LiveData active, so its updates are set while the test
            // polls getValue.
            download.observeForever(message -> { });
            Backend.waitUntil(() -> download.getValue() != null && download.getValue().isComplete());
        } finally {
            // The server is stopped in finally, so a timed-out wait doesn't leave it running.
            plain.stop(0);
        }
        // A 200 answer carries the whole file, so the result must equal the package exactly, not
        // half of it followed by all of it.
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
    }

    @Test
    public void checkForUpdateSaysSoWhenTheAppIsCurrent() {
        Dialog before = ShadowDialog.getLatestDialog();
        AboutJiyunActivity about = Robolectric.buildActivity(AboutJiyunActivity.class).setup().get();
        about.findViewById(R.id.ll_check_update).performClick();
        // Here the stub's newest version is the app's own, so the check ends with this toast.
        Backend.waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog being the same one as before proves that no update dialog opened.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void mainScreenOffersAForcedUpdateOnStart() throws Exception {
        // With "1" the dialog has no confirm button and stays up when back is pressed, so updating
        // is the only way on.
        server.setLatestVersion("1.3.0", "必须更新后使用", "1");
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateDialog dialog = waitForUpdateDialog(before);
        assertEquals("必须更新后使用", dialog.contentView.getText().toString());
        assertEquals(View.GONE, dialog.confirmButton.getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        updateNow(main, dialog);
        // The download started from the main screen must equal what the stub serves for 1.3.0.
        assertArrayEquals(served("1.3.0"), Files.readAllBytes(apkFile.toPath()));
    }
}
