/*
 * Replaces a view's layout params with fresh RelativeLayout ones, dropping any rules or margins
 * set earlier.
 */
package util;

import android.view.View;
import android.widget.RelativeLayout;

/** Layout helper. */
public final class LayoutUtils {
    /** Gives view RelativeLayout params of width by height. */
    public static void setSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
