package com.raldebex.rsapptivelearn.manager;

import com.raldebex.rsapptivelearn.BuildConfig;

/**
 * Value of the app header sent with every scheduled request.
 */
public class AppMackManager {

    /**
     * The app's package name and version, for example "com.example.app:7.6".
     */
    public static String AppMack() {
        return BuildConfig.APPLICATION_ID + ":" + BuildConfig.VERSION_NAME;
    }
}
