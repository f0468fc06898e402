/*
 * When a broadcast arrives, compares the wifi and mobile network states and tells the object held
 * in AppWeakReferenceManager whether the network is available. That listener is reached through a
 * weak reference, so nothing is called once the object has been collected, and each "available"
 * call is followed by Utils.mSendData. Any failure, such as a missing wifi entry or a referenced
 * object that does not implement NetworkStateReceiverListener, is printed and otherwise ignored.
 */
package com.raldebex.rsapptivelearn.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raldebex.rsapptivelearn.interfaces.NetworkStateReceiverListener;
import com.raldebex.rsapptivelearn.manager.AppWeakReferenceManager;
import com.raldebex.rsapptivelearn.util.Utils;

import java.util.Objects;

public class NetworkStateReceiver extends BroadcastReceiver {

    private NetworkInfo.State wifiState = null;

    private NetworkInfo.State mobileState = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null)
            return;

        try {
            ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // A null ConnectivityManager, or a null result from getNetworkInfo for wifi, throws
            // here. The catch below logs it and no callback fires.
            wifiState = Objects.requireNonNull(conManager).getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

            NetworkInfo mobileInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            mobileState = mobileInfo != null ? mobileInfo.getState() : null;

            // Example: wifi DISCONNECTED with mobile CONNECTED takes this branch, wifi
            // DISCONNECTED with mobile DISCONNECTED takes the next, and wifi CONNECTED skips both
            // and takes the last; when no mobile entry exists and wifi is down, no branch runs.
            if (wifiState != null && mobileState != null
                    && NetworkInfo.State.CONNECTED != wifiState
                    && NetworkInfo.State.CONNECTED == mobileState) {

                if (AppWeakReferenceManager.mWeakReference.get() != null) {

                    ((NetworkStateReceiverListener) AppWeakReferenceManager.mWeakReference.get()).onNetworkAvailable();

                    Utils.mSendData(context);
                }

            } else if (wifiState != null && mobileState != null
                    && NetworkInfo.State.CONNECTED != wifiState) {

                if (AppWeakReferenceManager.mWeakReference.get() != null) {

                    ((NetworkStateReceiverListener) AppWeakReferenceManager.mWeakReference.get()).onNetworkUnavailable();
                }
            } else if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState) {

                if (AppWeakReferenceManager.mWeakReference.get() != null) {

                    ((NetworkStateReceiverListener) AppWeakReferenceManager.mWeakReference.get()).onNetworkAvailable();

                    Utils.mSendData(context);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
