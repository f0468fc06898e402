/*
 * Draws a white disc as large as the view's smaller side, with the bold black word SPIN centred on
 * it and sized from the radius on every draw.
 */
package com.raldebex.rsapptivelearn.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round button in the middle of the wheel, marked SPIN.
 */
public class MyStartcircleview extends View {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyStartcircleview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        // The text scales with the button: a 100 by 60 view gives a radius of 30 and a text size
        // of 12.
        mTextPaint.setTextSize(radius / 2.5f);
        // Ascent is negative, so half of ascent plus descent moves the baseline down until the
        // glyphs are centred on cy; with an ascent of -30 and a descent of 8, the baseline sits 11
        // below cy.
        canvas.drawText("SPIN", cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
