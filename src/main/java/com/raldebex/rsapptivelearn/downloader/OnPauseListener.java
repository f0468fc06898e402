/*
 * Called on the main thread when a running download is paused.
 */
package com.raldebex.rsapptivelearn.downloader;

public interface OnPauseListener {

    void onPause();
}
