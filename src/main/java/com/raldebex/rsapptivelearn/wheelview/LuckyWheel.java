package com.raldebex.rsapptivelearn.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.raldebex.rsapptivelearn.databinding.LuckyWheelLayoutBinding;

import java.util.List;

/**
 * The wheel of lucky_wheel_layout with its arrow and start button. The arrow points at the top of
 * the wheel; a spin turns the wheel until the chosen slice is under it.
 */
public class LuckyWheel extends FrameLayout {
    private static final int SPINS = 5;
    private static final long SPIN_MILLIS = 4000;

    private final LuckyWheelLayoutBinding mBinding;
    private OnLuckyWheelReachTheTarget mOnLuckyWheelReachTheTarget;

    public LuckyWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LuckyWheelLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void addWheelItems(List<WheelItem> items) {
        mBinding.mWheelViewMain.addWheelItems(items);
    }

    public void setLuckyWheelReachTheTarget(OnLuckyWheelReachTheTarget onLuckyWheelReachTheTarget) {
        mOnLuckyWheelReachTheTarget = onLuckyWheelReachTheTarget;
    }

    /**
     * Spins the wheel a few turns clockwise so that it stops with the middle of slice target
     * (counted from 1) under the arrow, then tells the listener.
     */
    public void rotateWheelTo(int target) {
        WheelView wheelView = mBinding.mWheelViewMain;
        float sweep = wheelView.getSliceAngle();
        float from = wheelView.getRotation();
        // Slice target starts at (target - 1) * sweep clockwise from the top.
        float stop = 360 - ((target - 1) * sweep + sweep / 2);
        float to = from - from % 360 + SPINS * 360 + stop;
        ObjectAnimator animator = ObjectAnimator.ofFloat(wheelView, "rotation", from, to);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mOnLuckyWheelReachTheTarget.onReachTarget();
            }
        });
        animator.start();
    }
}
