package com.raldebex.rsapptivelearn.multiDownloader.demo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * The dashboard only stops this service when it closes; the downloads themselves run in the
 * services package.
 */
public class DashBoardAnimationDownloadService extends Service {

    /**
     * Cancels every download of this service by stopping it.
     */
    public static void intentCancelAll(Context context) {
        context.stopService(new Intent(context, DashBoardAnimationDownloadService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
