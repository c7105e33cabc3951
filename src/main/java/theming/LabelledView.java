/*
 * Three calls a themed view takes; TabIconView implements only setColor.
 */
package theming;

import android.graphics.Typeface;

/** A view that follows the theme colour and typeface. */
public interface LabelledView {
    void setColor(String colorHex);

    void setTypeface(Typeface typeface);

    void refresh();
}
