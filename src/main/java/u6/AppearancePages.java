/*
 * A full-screen dialog whose pager, filled by MultiPageAdapter, shows a style list and a preview.
 * The constructor prepares what the pages read: one IconConfig and one name per style, four
 * preview icon configs placed on a grid, and the style the launcher uses now. A tap in the list
 * reaches choose through the static current, which updates chosenStyle and the preview and then
 * turns the pager; Save writes chosenStyle to prefs and dismisses.
 */
package u6;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import java.util.ArrayList;

import app.home.HomeLayoutBuilder;
import app.pages.MultiPageAdapter;
import core.IconConfig;
import core.IconUtils;
import r6.SettingsPageFactory;

/**
 * The icon-style screen: page 0 lists the styles, page 1 previews the dock icons in the chosen
 * style above a Save button. Back closes it without saving.
 */
public final class AppearancePages extends Dialog {
    // the screen shown last; its style list reports taps here
    public static AppearancePages current;
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();
    public final Launcher launcher;
    // one config per icon style 0..2, with the style names in itemExtras
    public final ArrayList<IconConfig> items = new ArrayList<>();
    public final ArrayList<String> itemExtras = new ArrayList<>();
    public final ArrayList<IconConfig> previewItems = new ArrayList<>();
    public LinearLayout container;
    public final int width;
    public Object preview;
    public int chosenStyle;
    public final ViewPager pager;

    public AppearancePages(Launcher launcher) {
        super(launcher, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.launcher = launcher;
        // Set in every constructor, so the newest screen receives list taps. Nothing here clears
        // it on dismiss.
        current = this;
        width = launcher.screenWidth;
        // Starting from the stored style means Save with no tap writes back the current value.
        chosenStyle = launcher.getIconStyle();
        // Styles 0..2 require ICON_STYLE_NAMES to hold at least three entries.
        for (int style = 0; style < 3; style++) {
            IconConfig config = new IconConfig();
            config.iconStyle = style;
            items.add(config);
            itemExtras.add(IconUtils.ICON_STYLE_NAMES[style]);
        }
        // Four dock icons along the bottom of the preview, which MultiPageAdapter makes 90% of
        // the width wide and 3.25 quarters of that tall.
        int cell = width * 90 / 100 / 4;
        int icon = cell * 70 / 100;
        // With width 1080: cell = 972 / 4 = 243, icon = 170, top = 60 + 486 + 36 = 582, and icon i
        // starts at x = 243 * i + 36, centred in its cell.
        int top = cell / 4 + cell * 2 + (cell - icon) / 2;
        // A one-element array, shared by all four configs.
        int[] paddings = {launcher.getIconPadding()};
        for (int i = 0; i < 4; i++) {
            previewItems.add(HomeLayoutBuilder.buildIconConfig(icon, icon, i * cell + (cell - icon) / 2, top, paddings));
        }
        pager = new ViewPager(launcher);
        pager.setAdapter(new MultiPageAdapter(this, 0));
        pager.setBackgroundColor(Color.BLACK);
        setContentView(pager);
    }

    /** Chooses a style: the preview redraws in it and the pager shows the preview page. */
    public void choose(int style) {
        chosenStyle = style;
        ((l7.PreviewView) preview).setIconStyle(style);
        // Page 1 is the preview, so a tap in the list shows its effect at once.
        pager.setCurrentItem(1);
    }

    /** The Save button under the preview: stores the chosen style and closes the screen. */
    public View createOptionsView() {
        LinearLayout options = new LinearLayout(launcher);
        options.setGravity(Gravity.CENTER_HORIZONTAL);
        int p = launcher.margin;
        options.setPadding(0, p * 2, 0, p * 2);
        TextView save = SettingsPageFactory.text(launcher, launcher.getString(R.string.save), 18);
        save.setPadding(p * 3, p, p * 3, p);
        save.setBackgroundColor(Color.parseColor("#" + launcher.getThemeColor()));
        save.setTextColor(Color.BLACK);
        save.setOnClickListener(v -> {
            // This class stores the style only here. Closing the screen any other way, such as
            // back, leaves the pref unchanged.
            HomeLayoutBuilder.prefs.putInt(R.string.pref_key__icon_style, chosenStyle);
            dismiss();
        });
        options.addView(save);
        return options;
    }
}
