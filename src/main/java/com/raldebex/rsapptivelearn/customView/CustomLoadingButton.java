/*
 * Replaces the button's text with drawn progress while keeping the button's size. The first call
 * to showState from idle saves the text colours and makes the text transparent, and reset restores
 * those colours. onDraw then paints over the normal button in the saved default text colour: a
 * 270° arc that advances each frame while loading, a tick on success or a cross on failure. A
 * state method can be called from any state and switches straight to the new drawing.
 */
package com.raldebex.rsapptivelearn.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that can show progress in place of its text: a turning arc while loading, then a tick
 * or a cross. reset brings the text back.
 */
public class CustomLoadingButton extends AppCompatButton {
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SUCCESSFUL = 2;
    private static final int STATE_FAILED = 3;

    /**
     * Changing this field without going through showState or reset leaves the text colour out of
     * step with the drawing.
     */
    private int mState = STATE_IDLE;
    private ColorStateList mIdleTextColors;
    private float mArcStart;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CustomLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startLoading() {
        showState(STATE_LOADING);
    }

    public void loadingSuccessful() {
        showState(STATE_SUCCESSFUL);
    }

    public void loadingFailed() {
        showState(STATE_FAILED);
    }

    public void reset() {
        if (mState != STATE_IDLE) {
            mState = STATE_IDLE;
            setTextColor(mIdleTextColors);
        }
    }

    private void showState(int state) {
        // The text keeps its place, so the button keeps its size, but is drawn transparent.
        if (mState == STATE_IDLE) {
            // The colours are saved only when leaving idle. Saving them again from a non-idle
            // state would store the transparent colour, and reset could not bring the text back.
            mIdleTextColors = getTextColors();
            setTextColor(Color.TRANSPARENT);
        }
        mState = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mState == STATE_IDLE) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Everything scales from r, a quarter of the shorter side. For a 200×80 button, r is 20,
        // the stroke is 5 px and the arc spans a 40 px circle.
        float r = Math.min(getWidth(), getHeight()) / 4f;
        mPaint.setColor(mIdleTextColors.getDefaultColor());
        mPaint.setStrokeWidth(r / 4f);
        if (mState == STATE_LOADING) {
            mOval.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(mOval, mArcStart, 270, false, mPaint);
            // The next frame starts the arc 8° further on, wrapping at 360.
            // postInvalidateOnAnimation asks for that frame, so the spinning continues until the
            // state leaves loading.
            mArcStart = (mArcStart + 8) % 360;
            postInvalidateOnAnimation();
        } else if (mState == STATE_SUCCESSFUL) {
            // The tick goes from the left of centre down to a point below and left of centre, then
            // up to the upper right.
            canvas.drawLine(cx - r, cy, cx - r / 3f, cy + r * 2 / 3f, mPaint);
            canvas.drawLine(cx - r / 3f, cy + r * 2 / 3f, cx + r, cy - r * 2 / 3f, mPaint);
        } else {
            canvas.drawLine(cx - r * 2 / 3f, cy - r * 2 / 3f, cx + r * 2 / 3f, cy + r * 2 / 3f, mPaint);
            canvas.drawLine(cx - r * 2 / 3f, cy + r * 2 / 3f, cx + r * 2 / 3f, cy - r * 2 / 3f, mPaint);
        }
    }
}
