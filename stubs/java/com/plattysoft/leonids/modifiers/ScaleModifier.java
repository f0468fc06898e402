// A small stand-in for the Leonids particle library, which no registry serves.
package com.plattysoft.leonids.modifiers;

/**
 * Scales a particle from initialValue to finalValue between startMillis and endMillis of its
 * life, holding the end values before and after.
 */
public class ScaleModifier {
    private final float mInitialValue;
    private final float mFinalValue;
    private final long mStartMillis;
    private final long mEndMillis;

    public ScaleModifier(float initialValue, float finalValue, long startMillis, long endMillis) {
        mInitialValue = initialValue;
        mFinalValue = finalValue;
        mStartMillis = startMillis;
        mEndMillis = endMillis;
    }

    /**
     * The scale at the given age of a particle, in milliseconds.
     */
    public float getScale(float millis) {
        if (millis <= mStartMillis) {
            return mInitialValue;
        }
        if (millis >= mEndMillis) {
            return mFinalValue;
        }
        float fraction = (millis - mStartMillis) / (mEndMillis - mStartMillis);
        return mInitialValue + (mFinalValue - mInitialValue) * fraction;
    }
}
