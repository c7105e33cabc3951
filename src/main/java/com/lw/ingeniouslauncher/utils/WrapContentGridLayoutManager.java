/*
 * A LinearLayoutManager subclass that also records a spanCount; the layout itself comes entirely
 * from LinearLayoutManager.
 */
package com.lw.ingeniouslauncher.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The list layout of the settings lists; spanCount is the number of columns (the lists use 1).
 */
public class WrapContentGridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public WrapContentGridLayoutManager(int spanCount) {
        super();
        this.spanCount = spanCount;
    }
}
