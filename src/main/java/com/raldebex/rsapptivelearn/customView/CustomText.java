package com.raldebex.rsapptivelearn.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raldebex.rsapptivelearn.model.ResponseString;

/**
 * A TextView in the app's font. Without the font asset it keeps the default typeface.
 */
public class CustomText extends AppCompatTextView {

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), ResponseString.FONT_TYPE));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
