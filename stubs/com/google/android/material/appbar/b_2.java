// Stand-in for the material AppBarLayout class: a vertical bar that stacks its children.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class b_2 extends LinearLayout {
    public b_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
