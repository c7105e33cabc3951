/*
 * Makes a fixed-size RelativeLayout whose GradientDrawable background is a translucent fill with a
 * solid outline in the same colour.
 */
package shapes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Builds themed backgrounds for the music overlay's buttons. */
public final class ShapeFactory {
    /** A width x height layout with rounded corners, outlined in the colour and lightly filled. */
    public static ViewGroup createRoundedLayout(Context context, int width, int height, String colorHex) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        GradientDrawable background = new GradientDrawable();
        // A radius of half the height rounds the short ends fully; height 80 gives 40.
        background.setCornerRadius(height / 2f);
        // colorHex must be six hex digits without '#'. The 4D prefix sets alpha to 77 of 255, and
        // any other input makes parseColor throw.
        background.setColor(Color.parseColor("#4D" + colorHex));
        // The stroke is a sixtieth of the width, at least 1 px: width 300 gives 5, width 40 gives
        // 1.
        background.setStroke(Math.max(1, width / 60), Color.parseColor("#" + colorHex));
        layout.setBackground(background);
        return layout;
    }
}
