/*
 * Holds one animation entry as four strings: a type, a display name, a link and a video name. The
 * constructor sets all four together, and each can be replaced later through its own setter.
 */
package com.raldebex.rsapptivelearn.bean;

public class AnimationBean {
    private String ItemType;
    private String ItemName;
    private String ItemLink;
    private String videoName;
    /**
     * Arguments are stored as given, with no null or empty checks, so callers must pass them in
     * type, name, link, video order.
     */
    public AnimationBean(String itemType, String itemName, String itemLink, String videoName) {
        ItemType = itemType;
        ItemName = itemName;
        ItemLink = itemLink;
        this.videoName = videoName;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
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
