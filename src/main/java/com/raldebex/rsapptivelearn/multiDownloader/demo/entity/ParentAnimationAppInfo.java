package com.raldebex.rsapptivelearn.multiDownloader.demo.entity;

/**
 * One downloadable video row. status: 0 not downloading (or interrupted), 3 downloading,
 * 4 paused, 6 download complete, 7 file already on disk. progress is a percent and
 * downloadPerSize the "done/total" size text.
 */
public class ParentAnimationAppInfo {

    private String name;
    private String url;
    private String itemName;
    private int status;
    private int progress;
    private String downloadPerSize;

    /**
     * The id (the row index as text) and the third argument (always null) are not read anywhere.
     */
    public ParentAnimationAppInfo(String id, String name, String unused, String url, String itemName) {
        this.name = name;
        this.url = url;
        this.itemName = itemName;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getItemName() {
        return itemName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }
}
