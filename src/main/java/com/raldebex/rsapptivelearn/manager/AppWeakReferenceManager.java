package com.raldebex.rsapptivelearn.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the most recently registered activity, which receives parse and network callbacks.
 */
public class AppWeakReferenceManager {

    public static WeakReference<Activity> mWeakReference = new WeakReference<>(null);

    public AppWeakReferenceManager(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }
}
