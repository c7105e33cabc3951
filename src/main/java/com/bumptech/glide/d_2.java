package com.bumptech.glide;

/**
 * App-own helper: the selected tab of the quotes and notes pager, 0 quotes and 1 notes. The tab
 * icons and the tab label read it when they are recoloured.
 */
public final class d_2 {
    public static int i;
}
