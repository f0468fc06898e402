package com.raldebex.rsapptivelearn.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionHelper {

    /**
     * True when a permission in the array is not granted yet, so the caller must still ask for it:
     * the header's bell asks for POST_NOTIFICATIONS only then, and its "previously denied" answer
     * is reached only that way.
     */
    public static boolean isPermissionGranted(String[] permissions, Activity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
