// A small stand-in for the Leonids particle library, which no registry serves.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Throws copies of a drawable out of the centre of a view, over the activity's content. Speeds
 * are in pixels per millisecond, the acceleration in pixels per square millisecond, the rotation
 * speed in degrees per second. Each particle is removed when its time to live is over.
 */
public class ParticleSystem {
    private final Activity mActivity;
    private final int mMaxParticles;
    private final int mDrawableRes;
    private final long mTimeToLive;
    private final Random mRandom = new Random();
    private float mSpeedMinX, mSpeedMaxX, mSpeedMinY, mSpeedMaxY;
    private float mAccelerationX, mAccelerationY;
    private int mMinRotation, mMaxRotation;
    private float mRotationSpeed;
    private long mFadeOutMillis;
    private final List<ScaleModifier> mModifiers = new ArrayList<>();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        mActivity = activity;
        mMaxParticles = maxParticles;
        mDrawableRes = drawableRes;
        mTimeToLive = timeToLive;
    }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        mSpeedMinX = speedMinX;
        mSpeedMaxX = speedMaxX;
        mSpeedMinY = speedMinY;
        mSpeedMaxY = speedMaxY;
        return this;
    }

    /**
     * The angle is in degrees, clockwise from the right, so 90 pulls downwards.
     */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        mAccelerationX = (float) (acceleration * Math.cos(Math.toRadians(angle)));
        mAccelerationY = (float) (acceleration * Math.sin(Math.toRadians(angle)));
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        mMinRotation = minAngle;
        mMaxRotation = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        mRotationSpeed = rotationSpeed;
        return this;
    }

    /**
     * Particles fade to transparent over the last milliseconds of their life.
     */
    public ParticleSystem setFadeOut(long milliseconds) {
        mFadeOutMillis = milliseconds;
        return this;
    }

    public ParticleSystem addModifier(ScaleModifier modifier) {
        mModifiers.add(modifier);
        return this;
    }

    /**
     * Emission runs from the emitter's message queue after this call returns. Leonids instead
     * places the particles during the call itself.
     */
    public void oneShot(final View emitter, final int numParticles) {
        // Posted, so an emitter that is not laid out yet is measured first.
        emitter.post(() -> emit(emitter, Math.min(numParticles, mMaxParticles)));
    }

    private void emit(View emitter, int count) {
        final ViewGroup parent = mActivity.findViewById(android.R.id.content);
        int[] parentLocation = new int[2];
        int[] emitterLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        emitter.getLocationOnScreen(emitterLocation);
        Drawable drawable = mActivity.getResources().getDrawable(mDrawableRes);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        final float startX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f - width / 2f;
        final float startY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f - height / 2f;

        final ImageView[] particles = new ImageView[count];
        final float[] speedX = new float[count];
        final float[] speedY = new float[count];
        final float[] rotation = new float[count];
        for (int i = 0; i < count; i++) {
            // Each particle is its own ImageView added to the content view, so the view tree gains
            // one child per particle until the animation ends. Leonids draws all its particles
            // inside a single view that it adds.
            particles[i] = new ImageView(mActivity);
            particles[i].setImageResource(mDrawableRes);
            parent.addView(particles[i], width, height);
            speedX[i] = mSpeedMinX + mRandom.nextFloat() * (mSpeedMaxX - mSpeedMinX);
            speedY[i] = mSpeedMinY + mRandom.nextFloat() * (mSpeedMaxY - mSpeedMinY);
            rotation[i] = mMinRotation + mRandom.nextFloat() * (mMaxRotation - mMinRotation);
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0, mTimeToLive);
        animator.setDuration(mTimeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float alpha = 1f;
            if (t > mTimeToLive - mFadeOutMillis) {
                alpha = (mTimeToLive - t) / mFadeOutMillis;
            }
            float scale = 1f;
            for (ScaleModifier modifier : mModifiers) {
                scale = modifier.getScale(t);
            }
            for (int i = 0; i < particles.length; i++) {
                particles[i].setTranslationX(startX + speedX[i] * t + mAccelerationX * t * t / 2);
                particles[i].setTranslationY(startY + speedY[i] * t + mAccelerationY * t * t / 2);
                particles[i].setRotation(rotation[i] + mRotationSpeed * t / 1000);
                particles[i].setAlpha(alpha);
                particles[i].setScaleX(scale);
                particles[i].setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView particle : particles) {
                    parent.removeView(particle);
                }
            }
        });
        animator.start();
    }
}
