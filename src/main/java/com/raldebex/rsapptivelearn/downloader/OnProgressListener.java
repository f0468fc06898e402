/*
 * Called on the main thread each time the whole percent changes.
 */
package com.raldebex.rsapptivelearn.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
