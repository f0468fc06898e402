package com.raldebex.rsapptivelearn.downloader;

/**
 * Priority a request is given through RequestBuilder.setPriority. It is kept on the request only.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
