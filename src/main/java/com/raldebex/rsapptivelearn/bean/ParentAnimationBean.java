/*
 * Stores a name, link and video name for one parent animation entry, taken by the constructor in
 * that order. Unlike AnimationBean it carries no item type, and no value is validated.
 */
package com.raldebex.rsapptivelearn.bean;

public class ParentAnimationBean {
    private String ItemName;
    private String ItemLink;
    private String videoName;

    public ParentAnimationBean(String itemName, String itemLink, String videoName) {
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
