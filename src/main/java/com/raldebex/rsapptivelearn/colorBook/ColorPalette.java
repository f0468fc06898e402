/*
 * Builds round color-swatch buttons from a map of tags to colors and handles taps on them for the
 * Dashboard's coloring screen. A palette is given a size by calculateButtonSize, turned into
 * buttons by createButtons and placed in a LinearLayout by addToView, and each button's click
 * listener is the palette itself. Tapping one of ten family tags builds a five-shade sub-palette,
 * lays its buttons into a popup dialog and shows it. Every tap sends the color to the Dashboard
 * through OnColorTap and moves the white highlight ring from the last tapped swatch to the new
 * one. The dialog, its builder, the button size and the last tapped tag are static and shared by
 * all instances.
 */
package com.raldebex.rsapptivelearn.colorBook;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.ui.parentCorner.Dashboard;

import java.util.Arrays;
import java.util.HashMap;

public class ColorPalette extends BaseActivity implements View.OnClickListener{
    /**
     * Static, so all palettes share one popup dialog: onClick dismisses it when it is showing and
     * otherwise builds a new one.
     */
    public static AlertDialog alert;
    public static AlertDialog.Builder builder;
    private final Context mContext;
    /**
     * Maps tag to color for this palette's swatches; each tag becomes a button's view tag and its
     * key in mIbColors.
     */
    private final HashMap<String, Integer> mColors;
    /**
     * Maps tag to the button createButtons built for it; onClick searches these maps through the
     * Dashboard's palettes to find the last highlighted button.
     */
    private final HashMap<String, ImageButton> mIbColors = new HashMap<>();
    private final boolean isSavedState = false;
    private final ColorGfxData savedData = null;
    /**
     * Maps a family name such as "green" to its five-shade sub-palette; loadColorPalettes replaces
     * the entry on each family tap.
     */
    public HashMap<String, ColorPalette> hmPalette = new HashMap<>();
    private final int mStrokeSize;
    private int defaultColor;
    /**
     * Side length in pixels, shared by all instances; only calculateButtonSize(1) writes it, so
     * sub-palettes reuse the main palette's size.
     */
    public static float buttonSize;
    /**
     * Tag of the swatch that has the bright ring, shared across palettes so the highlight can move
     * between them; empty until a swatch matches the default color or is tapped.
     */
    public static String sLastTag = "";
    /**
     * Content view of the popup; onClick creates it only when it builds a new dialog, and
     * loadPaletteButtons adds the chosen family's buttons to it.
     */
    public LinearLayout layout;

    /**
     * Black is the default color, so createButtons draws a black swatch, if the map has one, with
     * the active ring.
     */
    public ColorPalette(Context context, HashMap<String, Integer> colors) {
        mContext = context;
        mColors = colors;
        defaultColor = Color.BLACK;
        mStrokeSize = 5;
    }

    /**
     * Only when isSavedState is true does savedColor become the default color that createButtons
     * highlights.
     */
    public ColorPalette(Context mContext, HashMap<String, Integer> colors, boolean isSavedState, int savedColor) {
        this.mContext = mContext;
        mColors = colors;

        if(isSavedState){
            defaultColor = savedColor;

        }

        mStrokeSize = 5;
    }
    /**
     * Works out a square button size from the screen and the Dashboard bitmap's width; mContext
     * must be a Dashboard or the cast throws. Example: a 1080x1920 screen with an 800px bitmap
     * gives a spare width of 280, a width factor of 280 - 50 = 230 and a height factor of 1920 /
     * 12 = 160, so the result is 160, and the cap then lowers it to 150.
     */
    public void calculateButtonSize(int size) {
        Dashboard dashboardActivity = (Dashboard) mContext;
        float displaywidth, displayheight, widthMultFactor, heightMultFactor, result;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        dashboardActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // This is the width left beside the bitmap, and it is negative when the bitmap is wider
        // than the screen.
        displaywidth = displaymetrics.widthPixels - dashboardActivity.touchImageAdapter.getBitmapWidth();
        displayheight = displaymetrics.heightPixels;
        // Screens wider than 720 pixels use the spare width minus 50; narrower ones use an eighth
        // of it.
        if(displaymetrics.widthPixels > 720)
            widthMultFactor = (float) (displaywidth - 50);
        else
            widthMultFactor = (float) (displaywidth / 8);
        heightMultFactor = (float) (displayheight / 12);
        // A negative width factor fails this comparison, and its absolute value is used. Example:
        // a 600px screen with a 700px bitmap gives -100 / 8 = -12.5, so the result is 12.5.
        if(heightMultFactor < widthMultFactor)
            result = heightMultFactor;
        else if(widthMultFactor >= 0)
            result = widthMultFactor;
        else
            result = -widthMultFactor;
        System.out.println("result widht and height is:- "+widthMultFactor+", "+heightMultFactor);
        if(result > 150)
            result = 150;

        // Only size 1 stores the result; any other value, such as the 2 that loadPaletteButtons
        // passes, keeps the current static buttonSize.
        if(size == 1) {
            buttonSize = result;
        }
        else {
            buttonSize = buttonSize;
        }
    }

    /**
     * Builds one round button per tag, each using this palette as its click listener. It must run
     * after buttonSize is set and before addToView. Calling it again replaces the buttons held in
     * mIbColors with new ones.
     */
    public void createButtons() {


        for (String tag : mColors.keySet()) {
            // Create the button in code
            ImageButton ib = new ImageButton(mContext);
            ib.setBackgroundResource(R.drawable.color_button);
            ib.setLayoutParams(new LinearLayout.LayoutParams((int) Math.floor(buttonSize), (int) Math.floor(buttonSize)));


            ib.setTag(tag);

            // Set a shape for the content of the button
            Drawable shape = ib.getBackground();
            Drawable drawable = shape;
            // The cast needs R.drawable.color_button to load as a GradientDrawable, or it throws
            // ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable)  drawable;
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(mColors.get(tag));

            // For each button set an initial stroke. If the value matches
            // the default color then see it as active for now
            if(mColors.get(tag) == defaultColor) {
                // The active ring is white with 0xBB alpha, more opaque than the 0x44 ring on
                // inactive swatches; onClick uses the same two strokes to move the highlight.
                gradientDrawable.setStroke(mStrokeSize, 0xBBFFFFFF);
                sLastTag = tag;
            }
            else
                gradientDrawable.setStroke(mStrokeSize, 0x44FFFFFF);

            // This uses the same floored size as the layout params, so a buttonSize of 123.7 gives
            // a 123 by 123 square.
            shape.setBounds(0, 0, (int) Math.floor(buttonSize), (int) Math.floor(buttonSize));

            // Assign the onClick to all buttons
            ib.setOnClickListener(this);

            // For later access when we may want to change a color, keep a reference
            // to this button in a hashmap
            mIbColors.put(tag, ib);


        }
    }
    public void addToView(LinearLayout layoutbtn) {
        // Sort the keys because they are unordered in the HashMap

        Object[] ks = mColors.keySet().toArray();
        // Shade tags start with a digit ("1_green" to "5_green"), so this string sort shows them
        // in that order. Each key needs a button from createButtons, or the lookup below finds
        // none.
        Arrays.sort(ks);

        for (Object k : ks) {
            layoutbtn.addView(mIbColors.get(k.toString()));
        }
    }

    /**
     * Kept per instance, so the one-second guard applies to each palette's buttons separately.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        String pressedTag = (String) v.getTag();

        // Because the dialog is static, a tap while it is showing closes it; otherwise a dialog
        // with a transparent background and an empty centered layout is prepared but not yet
        // shown.
        if(alert != null && alert.isShowing() ) {
            alert.dismiss();
        }
        else {
            layout = new LinearLayout(v.getContext());
            layout.setGravity(Gravity.CENTER);

            builder = new AlertDialog.Builder(v.getContext());
            builder.setView(layout);
            alert = builder.create();//don't show dialog
            alert.getWindow().setBackgroundDrawableResource(R.color.transparent);
            alert.getWindow().setGravity(Gravity.CENTER);
        }
        // Only the ten family tags open the popup. Shade tags such as "3_red" match no case and go
        // straight to the color forwarding below. Each case must run loadColorPalettes before
        // loadPaletteButtons, because the second reads the palette the first stores.
        switch (pressedTag){
            case "green":
                loadColorPalettes("green");
                loadPaletteButtons("green");
                alert.show();
                break;

            case "pink":
                loadColorPalettes("pink");
                loadPaletteButtons("pink");
                alert.show();
                break;

            case "blue":
                loadColorPalettes("blue");
                loadPaletteButtons("blue");
                alert.show();
                break;

            case "brown":
                loadColorPalettes("brown");
                loadPaletteButtons("brown");
                alert.show();
                break;

            case "cyan":
                loadColorPalettes("cyan");
                loadPaletteButtons("cyan");
                alert.show();
                break;

            case "grey":
                loadColorPalettes("grey");
                loadPaletteButtons("grey");
                alert.show();
                break;

            case "orange":
                loadColorPalettes("orange");
                loadPaletteButtons("orange");
                alert.show();
                break;

            case "red":
                loadColorPalettes("red");
                loadPaletteButtons("red");
                alert.show();
                break;

            case "purple":
                loadColorPalettes("purple");
                loadPaletteButtons("purple");
                alert.show();
                break;

            case "yellow":
                loadColorPalettes("yellow");
                loadPaletteButtons("yellow");
                alert.show();
                break;
        }

        // Forward the tap to the parent activity
        Integer newColor = mColors.get(pressedTag);
        // Every tap, family or shade, sends this palette's color for the tag to the Dashboard.
        Dashboard dashboardActivity = (Dashboard) mContext;
        dashboardActivity.OnColorTap(newColor);




        // Remove stroke on last color tapped
        if(sLastTag != "") {

            // This searches the Dashboard's own hmPalette, not this instance's, for the palette
            // that holds sLastTag. It fades that button's ring, redraws it and stops at the first
            // match.
            for (String key : dashboardActivity.hmPalette.keySet()) {
                if (dashboardActivity.hmPalette.get(key).mIbColors.containsKey(sLastTag)) {

                    Drawable shapeLast;
                    GradientDrawable gradientDrawableLast;

                    shapeLast = dashboardActivity.hmPalette.get(key).mIbColors.get(sLastTag).getBackground();
                    gradientDrawableLast = (GradientDrawable)  shapeLast;
                    gradientDrawableLast.setStroke(mStrokeSize, 0x44FFFFFF);
                    dashboardActivity.hmPalette.get(key).mIbColors.get(sLastTag).invalidate();
                    break;
                }
            }



        }

        GradientDrawable gradientDrawable;

        Drawable shape = v.getBackground();
        gradientDrawable = (GradientDrawable) shape;
        // The tapped button gets the bright ring and becomes sLastTag, so the next tap in any
        // palette clears it.
        gradientDrawable.setStroke(mStrokeSize, 0xBBFFFFFF);

        sLastTag = pressedTag;
        v.invalidate();
    }
    /**
     * Builds the five-shade color map for a family and stores a new ColorPalette for it in
     * hmPalette, replacing any earlier one; an unknown tag changes nothing.
     */
    private void loadColorPalettes(String pressedTag) {
        HashMap<String, Integer> colors;

        switch (pressedTag){
            case "green":
                colors = new HashMap<>();
                colors.put("1_green", Color.rgb(0x38,0x8E,0x3C));
                colors.put("2_green", Color.rgb(0x43,0xA0,0x47));
                colors.put("3_green", Color.rgb(0x4C,0xAF,0x50));
                colors.put("4_green", Color.rgb(0x66,0xBB,0x6A));
                colors.put("5_green", Color.rgb(0x81,0xC7,0x84));
                // The two-argument constructor makes black the default color, so none of these
                // shades starts with the active ring.
                ColorPalette paletteGreen  = new ColorPalette(mContext, colors);
                hmPalette.put("green", paletteGreen);
                break;

            case "pink":
                colors = new HashMap<>();
                colors.put("1_pink", Color.rgb(0xC2, 0x18,0x5B));
                colors.put("2_pink", Color.rgb(0xD8, 0x1B,0x60));
                colors.put("3_pink", Color.rgb(0xE9, 0x1E,0x63));
                colors.put("4_pink", Color.rgb(0xEC, 0x40,0x7A));
                colors.put("5_pink", Color.rgb(0xF0, 0x62,0x92));

                ColorPalette palettePink  = new ColorPalette(mContext, colors);
                hmPalette.put("pink", palettePink);
                break;

            case "blue":

                colors = new HashMap<>();

                colors.put("1_blue", Color.rgb(0x19,0x76,0xD2));
                colors.put("2_blue", Color.rgb(0x1E,0x88,0xE5));
                colors.put("3_blue", Color.rgb(0x21,0x96,0xF3));
                colors.put("4_blue", Color.rgb(0x42,0xA5,0xF5));
                colors.put("5_blue", Color.rgb(0x64,0xB5,0xF6));

                ColorPalette paletteBlue  = new ColorPalette(mContext, colors);
                hmPalette.put("blue", paletteBlue);
                break;

            case "brown":

                colors = new HashMap<>();

                colors.put("1_brown", Color.rgb(0x5D, 0x40, 0x37));
                colors.put("2_brown", Color.rgb(0x6D, 0x4C, 0x41));
                colors.put("3_brown", Color.rgb(0x79, 0x55, 0x48));
                colors.put("4_brown", Color.rgb(0x8D, 0x6E, 0x63));
                colors.put("5_brown", Color.rgb(0xA1, 0x88, 0x7F));

                ColorPalette paletteBrown  = new ColorPalette(mContext, colors);
                hmPalette.put("brown", paletteBrown);
                break;

            case "cyan":

                colors = new HashMap<>();

                colors.put("1_cyan", Color.rgb(0x00, 0x97, 0xA7));
                colors.put("2_cyan", Color.rgb(0x00, 0xAC, 0xC1));
                colors.put("3_cyan", Color.rgb(0x00, 0xBC, 0xD4));
                colors.put("4_cyan", Color.rgb(0x26, 0xC6, 0xDA));
                colors.put("5_cyan", Color.rgb(0x4D, 0xD0, 0xE1));

                ColorPalette paletteCyan  = new ColorPalette(mContext, colors);
                hmPalette.put("cyan", paletteCyan);
                break;

            case "grey":

                colors = new HashMap<>();

                colors.put("1_grey", Color.rgb(0x61, 0x61, 0x61));
                colors.put("2_grey", Color.rgb(0x75, 0x75, 0x75));
                colors.put("3_grey", Color.rgb(0x9e, 0x9e, 0x9e));
                colors.put("4_grey", Color.rgb(0xbd, 0xbd, 0xbd));
                colors.put("5_grey", Color.rgb(0xe0, 0xe0, 0xe0));

                ColorPalette paletteGrey  = new ColorPalette(mContext, colors);
                hmPalette.put("grey", paletteGrey);
                break;

            case "orange":

                colors = new HashMap<>();

                colors.put("1_orange", Color.rgb(0xf5, 0x7c, 0x00));
                colors.put("2_orange", Color.rgb(0xfb, 0x8c, 0x00));
                colors.put("3_orange", Color.rgb(0xff, 0x98, 0x00));
                colors.put("4_orange", Color.rgb(0xff, 0xa7, 0x26));
                colors.put("5_orange", Color.rgb(0xff, 0xb7, 0x4d));

                ColorPalette paletteOrange  = new ColorPalette(mContext, colors);
                hmPalette.put("orange", paletteOrange);
                break;

            case "red":

                colors = new HashMap<>();

                colors.put("1_red", Color.rgb(0xd3, 0x2f, 0x2f));
                colors.put("2_red", Color.rgb(0xe5, 0x39, 0x35));
                colors.put("3_red", Color.rgb(0xf4, 0x43, 0x36));
                colors.put("4_red", Color.rgb(0xef, 0x53, 0x50));
                colors.put("5_red", Color.rgb(0xe5, 0x73, 0x73));

                ColorPalette paletteRed  = new ColorPalette(mContext, colors);
                hmPalette.put("red", paletteRed);
                break;

            case "purple":

                colors = new HashMap<>();

                colors.put("1_purple", Color.rgb(0x7b, 0x1f, 0xa2));
                colors.put("2_purple", Color.rgb(0x8e, 0x24, 0xaa));
                colors.put("3_purple", Color.rgb(0x9c, 0x27, 0xb0));
                colors.put("4_purple", Color.rgb(0xab, 0x47, 0xbc));
                colors.put("5_purple", Color.rgb(0xba, 0x68, 0xc8));

                ColorPalette palettePurple  = new ColorPalette(mContext, colors);
                hmPalette.put("purple", palettePurple);
                break;

            case "yellow":

                colors = new HashMap<>();

                colors.put("1_yellow", Color.rgb(0xfb, 0xc0, 0x2d));
                colors.put("2_yellow", Color.rgb(0xfd, 0xd8, 0x35));
                colors.put("3_yellow", Color.rgb(0xff, 0xeb, 0x3b));
                colors.put("4_yellow", Color.rgb(0xff, 0xee, 0x58));
                colors.put("5_yellow", Color.rgb(0xff, 0xf1, 0x76));

                ColorPalette paletteYellow  = new ColorPalette(mContext, colors);
                hmPalette.put("yellow", paletteYellow);
                break;

            default:
                break;
        }



    }

    /**
     * Rebuilds the buttons of every stored sub-palette, then adds only the tapped family's buttons
     * to layout, which must be non-null.
     */
    private void loadPaletteButtons(String pressedTag) {

        for(String key : hmPalette.keySet()){
            hmPalette.get(key).calculateButtonSize(2);
            // Recreating the buttons gives each palette new ImageButtons with no parent, so they
            // can be added to the new layout.
            hmPalette.get(key).createButtons();
        }


        // Each case reads the key that loadColorPalettes has just stored, so every listed family
        // finds its palette.
        switch (pressedTag){
            case "green":
                hmPalette.get("green").addToView(layout);
                break;

            case "pink":
                hmPalette.get("pink").addToView(layout);
                break;

            case "blue":
                hmPalette.get("blue").addToView(layout);
                break;

            case "brown":
                hmPalette.get("brown").addToView(layout);
                break;

            case "cyan":
                hmPalette.get("cyan").addToView(layout);
                break;

            case "grey":
                hmPalette.get("grey").addToView(layout);
                break;

            case "orange":
                hmPalette.get("orange").addToView(layout);
                break;

            case "red":
                hmPalette.get("red").addToView(layout);
                break;

            case "purple":
                hmPalette.get("purple").addToView(layout);
                break;

            case "yellow":
                hmPalette.get("yellow").addToView(layout);
                break;

            default:
                break;
        }
    }
}
