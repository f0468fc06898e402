package com.raldebex.rsapptivelearn.downloader;

/**
 * Passed to OnDownloadListener.onError when a download stops on a connection, server or file
 * error. No caller reads any detail from it; the cause is logged where it happens.
 */
public class Error {
}
