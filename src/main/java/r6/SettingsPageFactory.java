/*
 * Builds a settings page as a padded vertical list inside scrollPage. In the menu, each entry
 * opens another page or pager when tapped. The widget-apps page shows one radio group per widget,
 * reads its two preferences when built and writes them on every tap. scrollPage is also used by
 * the switches page.
 */
package r6;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import app.home.HomeLayoutBuilder;

/**
 * Builds a settings page: kind 0 the settings menu, kind 1 the apps the clock and battery
 * widgets open.
 */
public final class SettingsPageFactory {
    public final int kind;
    /**
     * Taken from Launcher.instance when the object is constructed, so that instance must already
     * exist.
     */
    public final Launcher launcher = Launcher.instance;

    public SettingsPageFactory(int kind) {
        this.kind = kind;
    }

    public RelativeLayout createPage() {
        LinearLayout body = new LinearLayout(launcher);
        body.setOrientation(LinearLayout.VERTICAL);
        int p = launcher.margin;
        body.setPadding(p * 2, p * 3, p * 2, p * 3);
        if (kind == 0) {
            body.addView(text(launcher, launcher.getString(R.string.settings), 22));
            addEntry(body, R.string.settings_widget_apps, v -> new SettingsPager(launcher, 1).show());
            addEntry(body, R.string.settings_icon_style, v -> new u6.AppearancePages(launcher).show());
            addEntry(body, R.string.settings_theme_color, v -> new u6.IconStylePages(launcher).show());
            // the text-size page is page 1 of the pager holding this menu
            addEntry(body, R.string.settings_text_size, v -> {
                // Climbs from the entry's parent until it finds a ViewPager. If no ancestor is a
                // ViewPager, the tap does nothing.
                ViewParent parent = v.getParent();
                while (parent != null && !(parent instanceof ViewPager)) {
                    parent = parent.getParent();
                }
                if (parent != null) {
                    ((ViewPager) parent).setCurrentItem(1);
                }
            });
        } else {
            addAppChoice(body, R.string.clock_opens, R.string.pref_key__is_default_clock_changed, R.string.pref_key__default_clock_activity_pkg);
            addAppChoice(body, R.string.battery_opens, R.string.pref_key__is_default_battery_changed, R.string.pref_key__default_battery_activity_pkg);
        }
        return scrollPage(launcher, body);
    }

    private void addEntry(LinearLayout body, int labelRes, View.OnClickListener listener) {
        TextView entry = text(launcher, launcher.getString(labelRes), 16);
        entry.setPadding(0, launcher.margin * 2, 0, launcher.margin * 2);
        entry.setOnClickListener(listener);
        body.addView(entry);
    }

    /** A titled radio list: "System screen" stores false, an app stores true and its package. */
    private void addAppChoice(LinearLayout body, int titleRes, int changedKey, int pkgKey) {
        TextView title = text(launcher, launcher.getString(titleRes), 18);
        title.setPadding(0, launcher.margin * 2, 0, launcher.margin);
        body.addView(title);
        RadioGroup group = new RadioGroup(launcher);
        body.addView(group);
        boolean changed = HomeLayoutBuilder.prefs.getBoolean(changedKey, false);
        String chosen = HomeLayoutBuilder.prefs.getString(pkgKey, "");
        int count = launcher.appList == null ? 0 : launcher.appList.size();
        // Starts at -1 so the first button is the system-screen choice, followed by one button per
        // app in appList order. A null appList leaves only that first button.
        for (int i = -1; i < count; i++) {
            RadioButton button = new RadioButton(launcher);
            group.addView(button);
            core.IconUtils.styleText(button, 14, launcher.getTextScale(), launcher.getTextColor(), launcher.getTypeface(), 0);
            if (i < 0) {
                button.setText(R.string.system_screen);
                // Checked when no app was ever chosen, or after the system screen was picked.
                button.setChecked(!changed);
                // Only the flag is cleared. The old package stays stored but is ignored while the
                // flag is false.
                button.setOnClickListener(v -> HomeLayoutBuilder.prefs.putBoolean(changedKey, false));
                continue;
            }
            ResolveInfo app = launcher.appList.get(i);
            String pkg = app.activityInfo.packageName;
            button.setText(app.loadLabel(launcher.getPackageManager()));
            // An app is checked only if the stored flag is true and its package matches. If the
            // chosen package is no longer in the list, no button is checked.
            button.setChecked(changed && pkg.equals(chosen));
            // Writes the flag and the package together on a tap, using the package captured in
            // this iteration.
            button.setOnClickListener(v -> {
                HomeLayoutBuilder.prefs.putBoolean(changedKey, true);
                HomeLayoutBuilder.prefs.putString(pkgKey, pkg);
            });
        }
    }

    /** A text in the launcher's text colour, font and text size. */
    public static TextView text(Context context, String s, int size) {
        // Styling comes from Launcher.instance, while the view itself is built with the given
        // context.
        Launcher launcher = Launcher.instance;
        TextView view = new TextView(context);
        view.setText(s);
        core.IconUtils.styleText(view, size, launcher.getTextScale(), launcher.getTextColor(), launcher.getTypeface(), 0);
        return view;
    }

    /** A full-size black page scrolling the given body. */
    public static RelativeLayout scrollPage(Context context, View body) {
        RelativeLayout page = new RelativeLayout(context);
        // -1 is MATCH_PARENT, so the page and its scroll view fill their parent.
        page.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        page.setBackgroundColor(Color.BLACK);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(body);
        page.addView(scroll, new RelativeLayout.LayoutParams(-1, -1));
        return page;
    }
}
