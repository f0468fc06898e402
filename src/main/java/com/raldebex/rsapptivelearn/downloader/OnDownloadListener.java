/*
 * Receives completion or failure, both posted to the main thread.
 */
package com.raldebex.rsapptivelearn.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
