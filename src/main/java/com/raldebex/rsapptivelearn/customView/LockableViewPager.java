/*
 * Lets its owner turn off paging by finger. While mSwipeLocked is set, both touch handlers return
 * false without calling ViewPager. The pager then never intercepts drags, which go on to its
 * children, and it does not scroll itself.
 */
package com.raldebex.rsapptivelearn.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose finger swiping can be switched off. Pages still change through
 * setCurrentItem.
 */
public class LockableViewPager extends ViewPager {
    private boolean mSwipeLocked;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        mSwipeLocked = swipeLocked;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !mSwipeLocked && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !mSwipeLocked && super.onInterceptTouchEvent(event);
    }
}
