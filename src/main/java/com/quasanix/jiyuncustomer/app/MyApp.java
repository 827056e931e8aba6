/*
 * Serves as the process entry point and sets the static instance before anything else, so helpers
 * reading MyApp.getInstance work from then on. It keeps a list of open activities, filled by
 * addActivity and emptied by removeActivity, which the finish methods use to close screens by
 * class name.
 */
package com.quasanix.jiyuncustomer.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.umeng.socialize.PlatformConfig;

import com.quasanix.jiyuncustomer.service.AsyncInitService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application: keeps the open activities and the screen size, starts the app-wide libraries and
 * queues the start-up work of the region database (AsyncInitService).
 */
public class MyApp extends Application {
    public static MyApp instance;

    public final List<Activity> activities = new ArrayList<>();
    private int shortSide;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Before this line instance is null, so nothing earlier may use getInstance.
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        // The WeChat app id for sharing is a setting, like the hosts.
        PlatformConfig.setWeixin(System.getProperty("jiyun.weixin.appid", ""), "");
        initScreenSize();
        AsyncInitService.Companion.enqueue(this, new Intent());
    }

    public void initScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Taking the minimum gives the same value in portrait and landscape.
        shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The shorter side of the screen in pixels. */
    public int getShortSide() {
        return shortSide;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity whose class name is not one of the given names. */
    public void finishActivitiesExcept(String... names) {
        List<String> kept = Arrays.asList(names);
        // Walking a copy means removeActivity calls made during the loop can't disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Names must be full class names, as getName returns them, not simple names.
            if (!kept.contains(activity.getClass().getName())) activity.finish();
        }
    }

    /** Finishes the open activities of the named class. */
    public void finishActivitiesNamed(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(name)) activity.finish();
        }
    }
}
