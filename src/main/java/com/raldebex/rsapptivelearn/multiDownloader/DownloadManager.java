package com.raldebex.rsapptivelearn.multiDownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the progress of downloads run through the multi downloader, by url. The app's video
 * downloads run in services.AnimationService, DashBoardAnimationService and
 * ParentAnimationService, which report progress by list position through local broadcasts and
 * never through this class, so no entry is added in this app and getDownloadProgress returns null.
 */
public class DownloadManager {

    private static DownloadManager sDownloadManager;

    private final Map<String, DownloadInfo> mDownloadInfoMap = new HashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (sDownloadManager == null) {
            sDownloadManager = new DownloadManager();
        }
        return sDownloadManager;
    }

    /**
     * Returns null when no download is known for the url.
     */
    public DownloadInfo getDownloadProgress(String url) {
        return mDownloadInfoMap.get(url);
    }
}
