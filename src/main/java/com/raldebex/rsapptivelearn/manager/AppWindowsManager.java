/*
 * Reads the metrics of the given activity's default display once, in the constructor. getInstance
 * builds a new object on every call, so the sizes are those at the moment of that call.
 */
package com.raldebex.rsapptivelearn.manager;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read from the given activity's display.
 */
public class AppWindowsManager {

    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    private AppWindowsManager(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    }

    public static AppWindowsManager getInstance(Activity activity) {
        return new AppWindowsManager(activity);
    }

    public int getHeight() {
        return mDisplayMetrics.heightPixels;
    }

    public int getWidth() {
        return mDisplayMetrics.widthPixels;
    }
}
