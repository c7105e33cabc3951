/*
 * Robolectric tests open the settings dialog from the home screen and check that each setting is
 * stored in HomeLayoutBuilder.prefs and applied to the Launcher. openSettings builds a Launcher,
 * can first register an extra launchable app in the shadow package manager, finds the settings
 * button by its click listener, clicks it and returns the newest dialog. find and withText walk
 * the view tree to reach radio buttons, switches and labels by their shown text. Screens that open
 * further dialogs are reached through ShadowDialog.getLatestDialog, so each lookup must follow the
 * click that opened that dialog.
 */
package com.lw.ingeniouslauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import app.home.HomeClickListener;
import app.home.HomeLayoutBuilder;
import core.IconUtils;
import r6.SettingsPager;
import widget.IconView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SettingsTest {
    private Launcher launcher;
    /**
     * Set only by openSettings; it stays null if no IconView has the matching listener.
     */
    private IconView settingsButton;

    /**
     * When withApp is true, org.example.clock is registered with a MAIN/LAUNCHER filter before the
     * Launcher is built, so the app can appear in launcher.appList.
     */
    private SettingsPager openSettings(boolean withApp) {
        if (withApp) {
            ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            ComponentName app = new ComponentName("org.example.clock", "org.example.clock.Main");
            pm.addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(app, filter);
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (View v : find(launcher.layoutBuilder.rootLayout, IconView.class)) {
            View.OnClickListener l = shadowOf(v).getOnClickListener();
            // The IconView whose listener is a HomeClickListener with code 6 is taken as the
            // settings button; if several match, the last one wins.
            if (l instanceof HomeClickListener && ((HomeClickListener) l).code == 6) settingsButton = (IconView) v;
        }
        settingsButton.performClick();
        idle();
        // The cast assumes the newest dialog is the settings menu opened by the click.
        return (SettingsPager) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Each call returns a new list, with children's matches appended in tree order after the root.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static TextView withText(View root, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches. The first
        // match in tree order is returned; if none matches, the test fails with an AssertionError.
        for (TextView t : find(root, TextView.class)) if (text.contentEquals(t.getText())) return t;
        throw new AssertionError("no view shows " + text);
    }

    // Job 1: the button opens the menu; each entry opens its screen and back closes it.
    @Test
    public void settingsButtonOpensMenuAndEachEntryOpensItsScreen() {
        SettingsPager settings = openSettings(false);
        assertTrue(settings.isShowing());
        assertEquals(0, settings.pager.getCurrentItem());
        View menu = settings.pageViews.get(0);
        int[] entries = {R.string.settings_widget_apps, R.string.settings_icon_style, R.string.settings_theme_color};
        // Entries and dialog classes pair by index, so each menu entry must open a new dialog of
        // exactly that class.
        Class<?>[] screens = {SettingsPager.class, u6.AppearancePages.class, u6.IconStylePages.class};
        for (int i = 0; i < 3; i++) {
            withText(menu, launcher.getString(entries[i])).performClick();
            idle();
            Dialog screen = ShadowDialog.getLatestDialog();
            assertNotSame(settings, screen);
            assertSame(screens[i], screen.getClass());
            assertTrue(screen.isShowing());
            // Each screen is closed before the next entry is clicked, so the next getLatestDialog
            // returns the dialog that click opened.
            screen.onBackPressed();
            assertFalse(screen.isShowing());
        }
        withText(menu, launcher.getString(R.string.settings_text_size)).performClick();
        // Text size opens no dialog; it moves the settings pager to page 1.
        assertEquals(1, settings.pager.getCurrentItem());
        settings.onBackPressed();
        assertFalse(settings.isShowing());
    }

    // Job 2: checking Medium unchecks the others, stores level 2 and resizes the sample.
    @Test
    public void mediumTextSizeIsStoredAndResizesSample() {
        SettingsPager settings = openSettings(false);
        View page = settings.pageViews.get(1);
        RadioButton small = (RadioButton) withText(page, launcher.getString(R.string.small));
        RadioButton medium = (RadioButton) withText(page, launcher.getString(R.string.medium));
        RadioButton large = (RadioButton) withText(page, launcher.getString(R.string.large));
        TextView sample = withText(page, launcher.getString(R.string.sample_text));
        assertTrue(small.isChecked());
        float before = sample.getTextSize();
        medium.performClick();
        assertTrue(medium.isChecked());
        assertFalse(small.isChecked());
        assertFalse(large.isChecked());
        // Medium is stored as 2. The default of -1 makes a missing pref fail the assert.
        assertEquals(2, HomeLayoutBuilder.prefs.getInt(R.string.pref_key__text_size, -1));
        assertEquals(2, Launcher.instance.getTextScale());
        assertTrue(sample.getTextSize() > before);
    }

    // Rule: Small 0, Large 1, Medium 2, and styleText sizes grow small < medium < large.
    @Test
    public void textSizeLevelsAndTheirSizes() {
        View page = openSettings(false).pageViews.get(1);
        // Names are ordered by level, with small at 0, large at 1 and medium at 2, so clicking
        // them in order should give levels 0, 1 and 2.
        String[] names = {launcher.getString(R.string.small), launcher.getString(R.string.large), launcher.getString(R.string.medium)};
        for (int level = 0; level < 3; level++) {
            withText(page, names[level]).performClick();
            assertEquals(names[level], level, Launcher.instance.getTextScale());
        }
        float[] size = new float[3];
        for (int level = 0; level < 3; level++) {
            TextView t = new TextView(launcher);
            // styleText takes the level as its third argument. The resulting sizes must order
            // level 0 < level 2 < level 1.
            IconUtils.styleText(t, 14, level, "FFFFFF", null, 0);
            size[level] = t.getTextSize();
        }
        assertTrue(size[0] < size[2]);
        assertTrue(size[2] < size[1]);
    }

    // Job 3: the clock and battery app choices and the two switches store their prefs.
    @Test
    public void widgetAppsAndSwitchesAreStored() {
        View menu = openSettings(true).pageViews.get(0);
        withText(menu, launcher.getString(R.string.settings_widget_apps)).performClick();
        SettingsPager apps = (SettingsPager) ShadowDialog.getLatestDialog();
        List<RadioButton> buttons = find(apps.pageViews.get(0), RadioButton.class);
        // The radio buttons split evenly into two groups, clock then battery. Each group's first
        // button is the default choice, and button i (for i of 1 or more) matches appList entry
        // i-1. A group size of at least 2 means at least one app is listed.
        int perGroup = buttons.size() / 2;
        assertTrue(perGroup >= 2);
        int[][] keys = {{R.string.pref_key__is_default_clock_changed, R.string.pref_key__default_clock_activity_pkg},
                {R.string.pref_key__is_default_battery_changed, R.string.pref_key__default_battery_activity_pkg}};
        for (int g = 0; g < 2; g++) {
            for (int i = 1; i < perGroup; i++) {
                if ("org.example.clock".equals(launcher.appList.get(i - 1).activityInfo.packageName)) buttons.get(g * perGroup + i).performClick();
            }
            assertTrue(HomeLayoutBuilder.prefs.getBoolean(keys[g][0], false));
            assertEquals("org.example.clock", HomeLayoutBuilder.prefs.getString(keys[g][1], ""));
            // The default button clears the changed flag; reading it with a default of true makes
            // that check meaningful.
            buttons.get(g * perGroup).performClick();
            assertFalse(HomeLayoutBuilder.prefs.getBoolean(keys[g][0], true));
        }
        List<Switch> switches = find(apps.pageViews.get(1), Switch.class);
        // The first switch starts checked and turning it off stores false. The second starts
        // unchecked and turns the custom keyboard on.
        assertTrue(switches.get(0).isChecked());
        switches.get(0).performClick();
        assertFalse(HomeLayoutBuilder.prefs.getBoolean(R.string.pref_key__animation_status, true));
        assertFalse(switches.get(1).isChecked());
        switches.get(1).performClick();
        assertTrue(IconUtils.useCustomKeyboard());
    }

    // Job 4: choosing a style in the list and saving stores it.
    @Test
    public void chosenIconStyleIsSaved() {
        View menu = openSettings(false).pageViews.get(0);
        withText(menu, launcher.getString(R.string.settings_icon_style)).performClick();
        u6.AppearancePages screen = (u6.AppearancePages) ShadowDialog.getLatestDialog();
        // withText throws if any name in ICON_STYLE_NAMES is not shown on the list page.
        for (String name : IconUtils.ICON_STYLE_NAMES) withText(screen.pageViews.get(0), name);
        // Picking a style moves to page 1, where save stores the style index 1 and closes the
        // dialog.
        withText(screen.pageViews.get(0), "Square").performClick();
        assertEquals(1, screen.pager.getCurrentItem());
        withText(screen.pageViews.get(1), launcher.getString(R.string.save)).performClick();
        assertEquals(1, HomeLayoutBuilder.prefs.getInt(R.string.pref_key__icon_style, -1));
        assertEquals(1, Launcher.instance.getIconStyle());
        assertFalse(screen.isShowing());
    }

    // Job 5: a colour cell becomes the theme colour of the home screen; the slider's padding is, after
    // a new start, the padding of every dock icon and of the icon-style preview.
    @Test
    public void colourCellAndPaddingSliderAreStored() {
        // The static page index is reset so the dialog opens on page 0 whatever an earlier test
        // left there.
        u6.IconStylePages.currentPage = 0;
        View menu = openSettings(true).pageViews.get(0);
        withText(menu, launcher.getString(R.string.settings_theme_color)).performClick();
        idle();
        u6.IconStylePages screen = (u6.IconStylePages) ShadowDialog.getLatestDialog();
        l7.ColorGridView grid = find(screen.parentView, l7.ColorGridView.class).get(0);
        // A 7-column grid uses 8 gaps, each 2% of gridSize. With a gridSize of 700, the gap is 14
        // and a cell is (700-112)/7 = 84, so the touch lands at x 252, y 154: column 2, row 1,
        // counting from 0.
        float gap = grid.gridSize * 0.02f, cell = (grid.gridSize - 8 * gap) / 7;
        float x = gap + 2 * (cell + gap) + cell / 2, y = gap + (cell + gap) + cell / 2;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("2196f3", HomeLayoutBuilder.prefs.getString(R.string.pref_key__theme_color, ""));
        assertEquals("2196f3", Launcher.instance.getThemeColor());
        assertEquals("2196f3", settingsButton.color);
        withText(screen.parentView, launcher.getString(R.string.icon_padding)).performClick();
        idle();
        f6.IconPaddingView slider = find(screen.parentView, f6.IconPaddingView.class).get(0);
        assertTrue(slider.getWidth() > 0);
        // The touch lands 80% of the way across the slider's width, measured inside its padding.
        float sx = slider.getPaddingLeft() + (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight()) * 0.8f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, slider.getHeight() / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, sx, slider.getHeight() / 2f, 0));
        assertEquals(24, HomeLayoutBuilder.prefs.getInt(R.string.pref_key__icon_padding, -1));
        // A new Launcher reads the stored padding when it is built, so its dock icons and a new
        // preview both show it.
        Launcher next = Robolectric.buildActivity(Launcher.class).setup().get();
        u6.AppearancePages preview = new u6.AppearancePages(next);
        List<ImageView> icons = find(next.layoutBuilder.bottomBar, ImageView.class);
        icons.addAll(find((View) preview.preview, ImageView.class));
        // The bottom bar and the preview hold four ImageViews in total, and every one must have a
        // top padding of 24.
        assertEquals(4, icons.size());
        for (ImageView icon : icons) assertEquals(24, icon.getPaddingTop());
    }
}
