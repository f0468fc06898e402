package com.raldebex.rsapptivelearn.colorBook;

/**
 * Holds the listener a colour choice is reported to.
 */
public class ColorPickerDialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }
}
