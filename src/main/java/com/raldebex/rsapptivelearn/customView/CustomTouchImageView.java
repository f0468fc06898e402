package com.raldebex.rsapptivelearn.customView;

import android.content.Context;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The replica viewer's zoomable page: pinch and double-tap zoom and pan. While the zoomed image can
 * still pan sideways, the ViewPager does not take the swipe.
 */
public class CustomTouchImageView extends PhotoView {

    public CustomTouchImageView(Context context) {
        super(context, null);
    }
}
