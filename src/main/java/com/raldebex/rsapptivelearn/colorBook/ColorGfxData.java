/*
 * Groups drawing state in public fields: a bitmap, a paint, fill and erase flags (both false at
 * first), a selected color and an image id.
 */
package com.raldebex.rsapptivelearn.colorBook;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class ColorGfxData {
    public Bitmap bitmap;
    public Paint paint;
    public boolean isFillModeEnabled = false;
    public boolean isEraseModeEnabled = false;
    public int selectedColor;
    public int currentImageId;

    ColorGfxData() {
    }
}
