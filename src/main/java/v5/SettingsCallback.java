/*
 * Writes each new icon padding both to prefs and to the screen's iconConfig, keeping the stored
 * value and the screen's copy equal.
 */
package v5;

import com.lw.ingeniouslauncher.R;

import app.home.HomeLayoutBuilder;

/** The icon padding slider's listener on the theme-colour screen: stores the padding. */
public final class SettingsCallback implements f6.IconPaddingView.OnIconPaddingChange {
    public final u6.IconStylePages pages;
    public final int kind;

    public SettingsCallback(u6.IconStylePages pages, int kind) {
        this.pages = pages;
        this.kind = kind;
    }

    @Override
    public void onIconPaddingChange(int padding) {
        // Any int the slider reports is stored as it comes; no range is checked here.
        HomeLayoutBuilder.prefs.putInt(R.string.pref_key__icon_padding, padding);
        pages.iconConfig.iconPadding = padding;
    }
}
