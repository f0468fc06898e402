/*
 * Holds one experiment entry as three strings: a display name, a link and a video name. The
 * constructor takes them in that order, and each can be replaced through its setter; no value is
 * checked.
 */
package com.raldebex.rsapptivelearn.bean;

public class ExperimentBean {
    private String ItemName;
    private String ItemLink;
    private String videoName;

    public ExperimentBean(String itemName, String itemLink, String videoName) {
        ItemName = itemName;
        ItemLink = itemLink;
        this.videoName = videoName;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemLink() {
        return ItemLink;
    }

    public void setItemLink(String itemLink) {
        ItemLink = itemLink;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
