/*
 * Called on the main thread after DownloadRequest.cancel deletes the partial file.
 */
package com.raldebex.rsapptivelearn.downloader;

public interface OnCancelListener {

    void onCancel();
}
