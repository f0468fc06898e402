package com.raldebex.rsapptivelearn.wheelview;

/**
 * One slice of the wheel: it shows the theme name in the theme's colour, and stands for one item
 * of a dashboard type.
 */
public class WheelItem {
    private final String themeName;
    private final String themeType;
    private final String itemName;
    private final int color;

    public WheelItem(String themeName, String themeType, String itemName, int color) {
        this.themeName = themeName;
        this.themeType = themeType;
        this.itemName = itemName;
        this.color = color;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * The dashboard type of the item.
     */
    public String getItem() {
        return themeType;
    }

    public String getItemName() {
        return itemName;
    }

    public int getColor() {
        return color;
    }
}
