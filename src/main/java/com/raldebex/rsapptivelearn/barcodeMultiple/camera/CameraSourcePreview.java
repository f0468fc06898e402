package com.raldebex.rsapptivelearn.barcodeMultiple.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera preview area of activity_scanner. Only its layout type is used; ISBN scanning runs
 * through the ZXing scanner screen.
 */
public class CameraSourcePreview extends FrameLayout {

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
