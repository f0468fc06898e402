package com.raldebex.rsapptivelearn.wheelview;

/**
 * Told when a spin of the LuckyWheel has stopped on its target.
 */
public interface OnLuckyWheelReachTheTarget {
    void onReachTarget();
}
