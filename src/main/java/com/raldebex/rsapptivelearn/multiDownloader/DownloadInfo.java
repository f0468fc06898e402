package com.raldebex.rsapptivelearn.multiDownloader;

/**
 * Progress of one download: percent done, bytes done and full length in bytes.
 */
public class DownloadInfo {

    private int progress;
    private long finished;
    private long length;

    public int getProgress() {
        return progress;
    }

    public long getFinished() {
        return finished;
    }

    public long getLength() {
        return length;
    }
}
