package com.bumptech.glide;

/** The selected tab of the quotes and notes pager: 0 quotes, 1 notes. */
public final class d_2 {
    public static int i;
}
