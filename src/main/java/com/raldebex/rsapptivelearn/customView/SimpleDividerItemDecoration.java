/*
 * Draws a divider after each drawing pass of the list, from the left padding to the right padding.
 * Every row's line sits at its bottom edge plus its bottom margin, so the line falls just below
 * the item.
 */
package com.raldebex.rsapptivelearn.customView;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a 1 px line under every row of a vertical list except the last.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public SimpleDividerItemDecoration(Resources resources) {
        mPaint.setColor(resources.getColor(android.R.color.darker_gray));
        mPaint.setStrokeWidth(1);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The loop skips the last attached child, which is the last visible row and not
        // necessarily the adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY lets the line follow a row while it is being animated.
            float y = child.getBottom() + params.bottomMargin + child.getTranslationY();
            c.drawLine(left, y, right, y, mPaint);
        }
    }
}
