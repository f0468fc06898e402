package com.raldebex.rsapptivelearn.downloader;

/**
 * State of one download id. UNKNOWN is returned for an id with no live download in this process:
 * never started, finished, failed or cancelled.
 */
public enum Status {
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    UNKNOWN
}
