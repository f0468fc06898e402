package com.raldebex.rsapptivelearn.barcodeMultiple.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay of activity_scanner. Only its layout type is used; ISBN scanning runs through the
 * ZXing scanner screen.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
