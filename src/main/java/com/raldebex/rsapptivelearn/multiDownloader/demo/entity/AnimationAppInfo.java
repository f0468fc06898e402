package com.raldebex.rsapptivelearn.multiDownloader.demo.entity;

/**
 * One downloadable video row of its list, with the same fields as a dashboard row.
 */
public class AnimationAppInfo extends DashBoardAnimationAppInfo {

    public AnimationAppInfo(String id, String name, String unused, String url, String itemName) {
        super(id, name, unused, url, itemName);
    }
}
