package com.google.android.material.datepicker;

import android.view.View;
import android.widget.RelativeLayout;

/** Layout helper. */
public final class d_2 {
    /** Gives view RelativeLayout params of width by height. */
    public static void r(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
