/*
 * Two callbacks with no arguments: one when a network becomes available, one when it is lost.
 */
package com.raldebex.rsapptivelearn.interfaces;

public interface NetworkStateReceiverListener {

    void onNetworkAvailable();

    void onNetworkUnavailable();
}
