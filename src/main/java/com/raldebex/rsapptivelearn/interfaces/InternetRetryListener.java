/*
 * Single callback with no arguments, sent to an implementer to retry.
 */
package com.raldebex.rsapptivelearn.interfaces;

public interface InternetRetryListener {

    void onRetry();
}
