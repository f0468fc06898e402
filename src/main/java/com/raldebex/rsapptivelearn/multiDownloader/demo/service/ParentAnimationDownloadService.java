package com.raldebex.rsapptivelearn.multiDownloader.demo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * The screens only stop this service when they close; the downloads themselves run in the
 * services package.
 */
public class ParentAnimationDownloadService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
