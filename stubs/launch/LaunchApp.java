/*
 * The README's start command: runs the app under Robolectric, its host here, the way Android starts
 * it from the launcher (the manifest's Application, then the launcher activity and the activities it
 * starts), against the stub backend of stubs/server on 127.0.0.1. Not a test: it reports where it got
 * (the activity on top, the texts on screen and in its dialogs) and writes a screenshot to target/screen.png.
 */
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start("127.0.0.1", Integer.getInteger("stub.port", 0));
        System.setProperty("jiyun.api.url", server.baseUrl());
        System.setProperty("jiyun.region.url", server.regionBaseUrl());
        System.out.println("stub backend: " + server.baseUrl());

        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The user allows the permissions that the start screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        runPendingJobs(app);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 10) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                // Only the newest started activity is built and followed: the one it covers is
                // neither paused nor stopped and a finish() is not noticed, whereas Android pauses
                // the old activity first and returns to it when the new one finishes.
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("activity on top: " + top.getClass().getName());
        // The page's window, then the dialogs shown over it.
        List<View> windows = new ArrayList<>(List.of(top.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        for (View window : windows) collectTexts(window, texts);
        System.out.println("texts on screen: " + texts);
        View root = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View dialog : windows.subList(1, windows.size())) {
            // Every dialog gets the same 0x99 black dim and is centred on the page, whereas
            // Android places a dialog window by its gravity and dims it by the window's own dim
            // settings.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Android's job system runs the work queued on the job scheduler (MyApp's region work) right after
     * the start; Robolectric keeps it pending. For a JobIntentService that means creating the service
     * and handing it the work. Robolectric's scheduler keeps the job but not its work item, which is
     * MyApp's empty intent. The app's data folder, which Android's installer makes, comes first.
     */
    private static void runPendingJobs(Application app) throws Exception {
        new File("/data/data/" + app.getPackageName()).mkdirs();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            System.out.println("job " + job.getId() + ": " + job.getService().getClassName());
            ServiceController<? extends Service> service = Robolectric.buildService(
                    Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create();
            work.invoke(service.get(), new Intent());
            service.destroy();
            scheduler.cancel(job.getId());
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
