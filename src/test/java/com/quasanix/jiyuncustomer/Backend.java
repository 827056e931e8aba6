/*
 * Shared helpers for the Robolectric tests. server() prepares the stub backend and a logged-out
 * start, waitUntil drives the main looper while background requests finish, next builds the
 * activity a screen started, and showsText searches a view tree.
 */
package com.quasanix.jiyuncustomer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stub backend on 127.0.0.1 (one per test sandbox), and waiting for the app's requests. */
public final class Backend {
    private static StubServer server;
    /**
     * The application seen last. Robolectric makes a new one for each test, so a change marks a
     * new test and triggers the login clearing once.
     */
    private static Object testApplication;

    private Backend() {
    }

    /**
     * Starts the stub server once and points the app's API and region hosts at it. Each test starts
     * logged out (the app's preferences outlive a test): the first call of a test clears the login.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            // Port 0 lets the system choose a free port, and the base URLs carry the chosen one.
            server = StubServer.start("127.0.0.1", 0);
            System.setProperty("jiyun.api.url", server.baseUrl());
            System.setProperty("jiyun.region.url", server.regionBaseUrl());
        }
        if (RuntimeEnvironment.getApplication() != testApplication) {
            testApplication = RuntimeEnvironment.getApplication();
            AppUtils.clearLoginCache();
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the app's requests run on io threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling runs the main-thread tasks posted so far, such as results handed back from io
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // The 20 ms sleep gives those threads time to work before the next check; the wait
                // ends after 10 s.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle and check after the deadline lets a result that arrived during the final
        // sleep still count.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** Creates the activity that the given one started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        // Building from the started intent hands its extras to the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Whether a visible TextView in the tree shows the text. */
    public static boolean showsText(View view, String text) {
        // A view that isn't VISIBLE hides its whole subtree, so the search stops there.
        // contentEquals compares styled text by its characters alone.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
