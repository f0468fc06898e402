package com.raldebex.rsapptivelearn.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one equal slice per item, the first starting at the top and the rest following clockwise.
 * Each slice is filled with its item's colour and carries its theme name along its middle.
 */
public class WheelView extends View {
    private final List<WheelItem> mItems = new ArrayList<>();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void addWheelItems(List<WheelItem> items) {
        mItems.clear();
        mItems.addAll(items);
        invalidate();
    }

    /**
     * The angle of one slice in degrees.
     */
    public float getSliceAngle() {
        return 360f / mItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mTextPaint.setTextSize(radius / 10f);
        float sweep = getSliceAngle();
        for (int i = 0; i < mItems.size(); i++) {
            WheelItem item = mItems.get(i);
            float start = -90 + i * sweep;
            mSlicePaint.setColor(item.getColor());
            canvas.drawArc(mOval, start, sweep, true, mSlicePaint);

            // The name runs outwards along the middle of its slice, between the centre and the rim.
            canvas.save();
            canvas.rotate(start + sweep / 2, cx, cy);
            CharSequence name = TextUtils.ellipsize(item.getThemeName(), mTextPaint, radius * 0.6f, TextUtils.TruncateAt.END);
            canvas.drawText(name, 0, name.length(), cx + radius * 0.6f,
                    cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            canvas.restore();
        }
    }
}
