/*
 * Describes one dashboard tile as a name plus four int values for image, color, background and
 * shadow color, which the class stores without interpreting. Being Serializable, instances can go
 * through Java serialization while every field stays serializable.
 */
package com.raldebex.rsapptivelearn.bean;

import java.io.Serializable;

public class DashboardBean implements Serializable {
    private String Name;
    private int Image;
    private int Color;
    private int BackGround;
    private int ShadowColor;

    /**
     * Takes the ints in image, color, background, shadow order; all four are ints, so a mix-up is
     * not caught by the compiler.
     */
    public DashboardBean(String name, int image, int color, int backGround, int shadowColor) {
        Name = name;
        Image = image;
        Color = color;
        BackGround = backGround;
        ShadowColor = shadowColor;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public int getColor() {
        return Color;
    }

    public void setColor(int color) {
        Color = color;
    }

    public int getShadowColor() {
        return ShadowColor;
    }

    public void setShadowColor(int shadowColor) {
        ShadowColor = shadowColor;
    }

    public int getBackGround() {
        return BackGround;
    }

    public void setBackGround(int backGround) {
        BackGround = backGround;
    }
}
