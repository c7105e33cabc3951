/*
 * Holds what a text-size page draws with: hex colours without '#', screen size, margin, font and
 * current level, all copied from Launcher.instance when init runs. Until init is called, the
 * references are null and the numbers 0. TextSizeCheckListener later writes textSizeLevel and
 * styles sampleText, so sampleText must be set before a button is checked.
 */
package r6;

import android.graphics.Typeface;
import android.widget.TextView;

import com.lw.ingeniouslauncher.Launcher;

/**
 * The state of the text-size page of the settings menu; MultiPageAdapter builds its views.
 */
public final class TextSizePage {
    /** The text-size levels stored under R.string.pref_key__text_size. */
    public static final class Sizes {
        /**
         * These are stored values, not an order: MEDIUM is 2 and LARGE is 1.
         */
        public final int SMALL = 0;
        public final int LARGE = 1;
        public final int MEDIUM = 2;
    }

    // the page number in the settings pagers (kept, not read)
    public final int id;
    public Launcher launcher;
    public String backgroundColor, textColor, dividerColor, disabledColor;
    public int screenHeight, screenWidth, padding, textSizeLevel;
    public TextView sampleText;
    public Typeface font;
    public final Sizes sizeConstants = new Sizes();

    public TextSizePage(int id) {
        this.id = id;
    }

    /** Reads sizes, colours, font and the current level from the launcher. */
    public void init() {
        launcher = Launcher.instance;
        backgroundColor = "000000";
        textColor = launcher.getTextColor();
        dividerColor = launcher.getThemeColor();
        disabledColor = "808080";
        screenHeight = launcher.screenHeight;
        screenWidth = launcher.screenWidth;
        padding = launcher.margin;
        textSizeLevel = launcher.getTextScale();
        font = launcher.getTypeface();
    }
}
