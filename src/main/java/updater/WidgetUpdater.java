/*
 * Four calls a weather widget takes: labels, colour, typeface and a refresh.
 */
package updater;

import android.graphics.Typeface;

/** A weather widget that reads its texts from the stored readings. */
public interface WidgetUpdater {
    void loadLabels();

    void setColor(String colorHex);

    void setTypeface(Typeface typeface);

    void update();
}
