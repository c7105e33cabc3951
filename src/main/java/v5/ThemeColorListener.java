/*
 * Applies a picked colour in three places, in order: the theme-colour pref, the screen's
 * iconConfig, and finally Launcher.homeState.setColor. Every selection repeats all three.
 */
package v5;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import app.home.HomeLayoutBuilder;

/**
 * The colour grid's listener on the theme-colour screen: stores the chosen colour as the theme
 * colour and recolours every themed view.
 */
public final class ThemeColorListener implements l7.ColorGridView.OnColorSelectListener {
    public final u6.IconStylePages pages;
    public final int kind;

    public ThemeColorListener(u6.IconStylePages pages, int kind) {
        this.pages = pages;
        this.kind = kind;
    }

    @Override
    public void onColorSelect(String colorHex) {
        HomeLayoutBuilder.prefs.putString(R.string.pref_key__theme_color, colorHex);
        pages.iconConfig.themeColor = colorHex;
        Launcher.homeState.setColor(colorHex);
    }
}
