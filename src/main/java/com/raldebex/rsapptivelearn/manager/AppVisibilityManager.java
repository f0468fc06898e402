/*
 * Decides whether the app is in the foreground by scanning ActivityManager's running processes for
 * one at foreground importance whose package list holds this app's package name. The shared
 * instance from getInstance keeps no state, so each call reads the process list again and reflects
 * only that moment.
 */
package com.raldebex.rsapptivelearn.manager;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether the app's process is in the foreground.
 */
public class AppVisibilityManager {

    private static AppVisibilityManager sInstance;

    public static AppVisibilityManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppVisibilityManager();
        }
        return sInstance;
    }

    /**
     * False when a foreground process runs this app's package, true otherwise.
     */
    public boolean isAppIsInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list skips the scan, so the method returns true and the app counts as in
        // the background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only IMPORTANCE_FOREGROUND counts, so a process at visible or service importance
                // still leaves the app counted as in the background.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (pkg.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
