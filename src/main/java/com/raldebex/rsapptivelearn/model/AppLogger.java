/*
 * Sends warnings under the caller's tag and info messages under the fixed tag AppLogger to
 * android.util.Log.
 */
package com.raldebex.rsapptivelearn.model;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
