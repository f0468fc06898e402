/*
 * Reports whether the device is connected by asking the system ConnectivityManager for the active
 * network on every isConnected call, so no connection state is cached. getInstance shares one
 * instance and builds a new one whenever the caller's application context differs from the stored
 * one.
 */
package com.raldebex.rsapptivelearn.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device currently has a network connection.
 */
public class AppConnectivityManager {

    private static AppConnectivityManager sInstance;
    private final Context mContext;

    public AppConnectivityManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AppConnectivityManager getInstance(Context context) {
        // One per application: a new application (process) gets its own.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new AppConnectivityManager(context);
        }
        return sInstance;
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
