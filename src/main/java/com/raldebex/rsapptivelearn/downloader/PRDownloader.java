package com.raldebex.rsapptivelearn.downloader;

import com.raldebex.rsapptivelearn.downloader.request.DownloadRequest;
import com.raldebex.rsapptivelearn.downloader.request.DownloadRequestBuilder;

/**
 * Entry point of the app's download library. A download is identified by an int id that depends
 * only on its url, folder and file name, so the id stored in the database still names the same
 * download after the app restarts. Status, pause, resume and cancel act on the download with that
 * id that is live in this process; any other id is UNKNOWN and is ignored.
 */
public class PRDownloader {

    private PRDownloader() {
    }

    /**
     * The file is written to dirPath/fileName + ".temp" and renamed to dirPath/fileName once
     * complete.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request == null) {
            return Status.UNKNOWN;
        }
        return request.getStatus();
    }

    public static void pause(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = DownloadRequest.find(downloadId);
        if (request != null) {
            request.cancel();
        }
    }
}
