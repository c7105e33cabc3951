/*
 * A plain mutable bag of icon layout and styling values that IconUtils.createAppView reads.
 */
package core;

import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * How one app icon is drawn: size, place, frame style and colours. colors holds the theme colour
 * choices and iconPadding the stored icon padding.
 */
public final class IconConfig {
    public int width, height, padding, x, y, iconStyle, labelSizePercent, iconPadding;
    public int outerWidthPercent, outerHeightPercent, innerWidthPercent, innerHeightPercent;
    public String textColor, themeColor;
    public Typeface typeface;
    public boolean showLabel, clickable, longClickable;
    /**
     * createAppView uses paddings[0] for all four sides of the icon, so the array needs at least
     * one element.
     */
    public int[] paddings;
    /**
     * Starts as an empty list, never null.
     */
    public ArrayList<String> colors = new ArrayList<>();
}
