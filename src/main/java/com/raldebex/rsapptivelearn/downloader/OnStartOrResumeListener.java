/*
 * Called on the main thread each time start or resume begins a run.
 */
package com.raldebex.rsapptivelearn.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
