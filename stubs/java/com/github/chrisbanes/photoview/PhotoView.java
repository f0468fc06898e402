// A small stand-in for the PhotoView library (2.x), which no registry serves.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that zooms with a pinch or a double tap and pans while zoomed. Unzoomed it is laid out
 * with the scale type it was given. A single tap is a click. While the zoomed image can still pan
 * sideways, a parent ViewPager does not take the swipe.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * A pinch zooms up to four times the fitted scale, and a double tap jumps straight to 2.5
     * times. PhotoView's own defaults are a maximum of 3 and a medium of 1.75. Its double tap
     * steps from medium to maximum and back to minimum, with an animation.
     */
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final RectF mRect = new RectF();
    private ScaleType mFitScaleType;
    private float mFitScale;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isZoomed() && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isZoomed()) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    private boolean isZoomed() {
        return getScaleType() == ScaleType.MATRIX && mFitScaleType != null;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        if (!isZoomed()) {
            // Start from the matrix the fitted layout uses.
            mFitScaleType = getScaleType();
            mMatrix.set(getImageMatrix());
            mMatrix.getValues(mValues);
            mFitScale = mValues[Matrix.MSCALE_X];
            super.setScaleType(ScaleType.MATRIX);
        }
        mMatrix.getValues(mValues);
        float scale = mValues[Matrix.MSCALE_X];
        float target = Math.min(scale * factor, mFitScale * MAX_ZOOM);
        if (target <= mFitScale) {
            resetZoom();
            return;
        }
        mMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private void resetZoom() {
        super.setScaleType(mFitScaleType);
        mFitScaleType = null;
    }

    /**
     * Keeps the image on screen: a side smaller than the view is centred, a larger one leaves no
     * gap at its edges.
     */
    private void applyMatrix() {
        mRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        mMatrix.postTranslate(correction(mRect.left, mRect.right, width), correction(mRect.top, mRect.bottom, height));
        setImageMatrix(mMatrix);
    }

    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isZoomed()) {
            return false;
        }
        mRect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        mMatrix.mapRect(mRect);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return direction > 0 ? mRect.right > width + 1 : mRect.left < -1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
