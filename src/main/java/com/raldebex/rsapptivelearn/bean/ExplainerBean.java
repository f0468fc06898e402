/*
 * Keeps an explainer entry's display name, link and video name as three strings. The constructor
 * takes them in that order and stores them unchecked, and each has a matching getter and setter.
 */
package com.raldebex.rsapptivelearn.bean;

public class ExplainerBean {
    private String ItemName;
    private String ItemLink;
    private String videoName;

    public ExplainerBean(String itemName, String itemLink, String videoName) {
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
