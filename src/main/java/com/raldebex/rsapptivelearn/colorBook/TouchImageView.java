package com.raldebex.rsapptivelearn.colorBook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A colouring page. A tap fills the touched area with the paint's colour, in the bitmap shown
 * through setImageBitmap, which must be mutable. The areas are found in the bitmap given to the
 * constructor, a clean copy of the same picture, so an area already coloured can be coloured
 * again. A pinch zooms the page and a drag moves the zoomed page.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * How far, per colour channel, a pixel may be from the touched one and still count as the
     * same area. It lets the fill reach into the soft edges of the outlines.
     */
    private static final int TOLERANCE = 64;
    private static final float MAX_ZOOM = 4f;

    private final Bitmap mOutline;
    private Bitmap mColoured;
    private Paint mPaint;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private final Matrix mMatrix = new Matrix();
    private final float[] mPoint = new float[2];
    private final Matrix mInverse = new Matrix();
    private ScaleType mFitScaleType;
    private float mZoom = 1f;

    public TouchImageView(Context context, Bitmap bitmap, Paint paint) {
        super(context);
        mOutline = bitmap;
        mPaint = paint;
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                if (mFitScaleType == null) {
                    // Zooming starts from the matrix of the fitted layout.
                    mFitScaleType = getScaleType();
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                mMatrix.postScale(zoom / mZoom, zoom / mZoom, detector.getFocusX(), detector.getFocusY());
                mZoom = zoom;
                if (mZoom == 1f) {
                    setScaleType(mFitScaleType);
                    mFitScaleType = null;
                } else {
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mFitScaleType != null && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(mMatrix);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                toBitmap(e.getX(), e.getY());
                int x = (int) mPoint[0];
                int y = (int) mPoint[1];
                if (x >= 0 && y >= 0 && x < mOutline.getWidth() && y < mOutline.getHeight()) {
                    fill(x, y);
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setPaintColor(Paint paint) {
        mPaint = paint;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mColoured = bm;
    }

    /**
     * Only a zoomed page keeps horizontal drags; the pager turns a page that is not zoomed.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return mFitScaleType != null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Turns a point of the view into a pixel of the bitmap, into mPoint.
     */
    private void toBitmap(float x, float y) {
        getImageMatrix().invert(mInverse);
        mPoint[0] = x - getPaddingLeft();
        mPoint[1] = y - getPaddingTop();
        mInverse.mapPoints(mPoint);
        // The drawable may be scaled for the screen density; bring it back to bitmap pixels.
        mPoint[0] = mPoint[0] * mColoured.getWidth() / getDrawable().getIntrinsicWidth();
        mPoint[1] = mPoint[1] * mColoured.getHeight() / getDrawable().getIntrinsicHeight();
    }

    /**
     * Paints every pixel joined to (x, y) through pixels of about the same colour in the outline
     * bitmap.
     */
    private void fill(int x, int y) {
        int width = mOutline.getWidth();
        int height = mOutline.getHeight();
        int[] outline = new int[width * height];
        int[] coloured = new int[width * height];
        mOutline.getPixels(outline, 0, width, 0, 0, width, height);
        mColoured.getPixels(coloured, 0, width, 0, 0, width, height);
        int seed = outline[y * width + x];
        int color = mPaint.getColor();

        boolean[] reached = new boolean[width * height];
        int[] stack = new int[width * height];
        int size = 0;
        stack[size++] = y * width + x;
        reached[y * width + x] = true;
        while (size > 0) {
            int p = stack[--size];
            coloured[p] = color;
            int px = p % width;
            int py = p / width;
            if (px > 0 && !reached[p - 1] && similar(outline[p - 1], seed)) {
                reached[p - 1] = true;
                stack[size++] = p - 1;
            }
            if (px < width - 1 && !reached[p + 1] && similar(outline[p + 1], seed)) {
                reached[p + 1] = true;
                stack[size++] = p + 1;
            }
            if (py > 0 && !reached[p - width] && similar(outline[p - width], seed)) {
                reached[p - width] = true;
                stack[size++] = p - width;
            }
            if (py < height - 1 && !reached[p + width] && similar(outline[p + width], seed)) {
                reached[p + width] = true;
                stack[size++] = p + width;
            }
        }
        mColoured.setPixels(coloured, 0, width, 0, 0, width, height);
    }

    private static boolean similar(int a, int b) {
        return Math.abs((a >>> 24) - (b >>> 24)) <= TOLERANCE
                && Math.abs(((a >> 16) & 0xFF) - ((b >> 16) & 0xFF)) <= TOLERANCE
                && Math.abs(((a >> 8) & 0xFF) - ((b >> 8) & 0xFF)) <= TOLERANCE
                && Math.abs((a & 0xFF) - (b & 0xFF)) <= TOLERANCE;
    }
}
