/*
 * Builds a scrolling settings page of two switches, each bound to a boolean preference. Each
 * switch's checked state is read when the page is built and written back on every toggle, so there
 * is no separate save step.
 */
package h7;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import app.home.HomeLayoutBuilder;
import r6.SettingsPageFactory;

/**
 * The switches page: animations on/off and the custom keyboard on/off, stored on change.
 */
public final class PageFactory {
    public final int kind;

    public PageFactory(int kind) {
        this.kind = kind;
    }

    public RelativeLayout createPage() {
        Launcher launcher = Launcher.instance;
        LinearLayout body = new LinearLayout(launcher);
        body.setOrientation(LinearLayout.VERTICAL);
        int p = launcher.margin;
        body.setPadding(p * 2, p * 3, p * 2, p * 3);
        // Animations default to on and the custom keyboard to off when the preference has never
        // been stored.
        body.addView(toggle(launcher, R.string.animations, R.string.pref_key__animation_status, true));
        body.addView(toggle(launcher, R.string.custom_keyboard, R.string.pref_key__custom_keyboard, false));
        return SettingsPageFactory.scrollPage(launcher, body);
    }

    /**
     * key is the string resource of the preference key, read with def as the fallback when nothing
     * is stored yet.
     */
    private static Switch toggle(Launcher launcher, int labelRes, int key, boolean def) {
        Switch toggle = new Switch(launcher);
        toggle.setText(labelRes);
        core.IconUtils.styleText(toggle, 16, launcher.getTextScale(), launcher.getTextColor(), launcher.getTypeface(), 0);
        toggle.setPadding(0, launcher.margin * 2, 0, launcher.margin * 2);
        toggle.setChecked(HomeLayoutBuilder.prefs.getBoolean(key, def));
        // The lambda captures key, so each switch writes only its own preference.
        toggle.setOnCheckedChangeListener((button, checked) -> HomeLayoutBuilder.prefs.putBoolean(key, checked));
        return toggle;
    }
}
