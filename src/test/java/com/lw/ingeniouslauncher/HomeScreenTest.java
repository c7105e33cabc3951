/*
 * Robolectric tests that boot the real Launcher against a shadow package manager holding eight
 * launcher apps. They check the home screen end to end: pages, widget readings, dock and drawer
 * launches, widget taps, background gestures, the music overlay and player, and temperature text.
 * Each test builds a fresh Launcher through start(), which also drains the main looper so posted
 * work has run. Results are read from public Launcher fields and the statics Launcher.homeState
 * and HomeLayoutBuilder. Launches are read back one at a time through started().
 */
package com.lw.ingeniouslauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import app.home.HomeLayoutBuilder;
import core.PrefsStore;
import music.MusicPlayerView;
import updater.WidgetUpdater;
import widget.AppTileView;
import widget.BatteryWidgetView;
import widget.ClockView;
import widget.DateQuoteView;
import widget.DialView;
import widget.LabelView;
import widget.ThermometerView;

/**
 * NATIVE graphics gives real Bitmap and Canvas drawing. The qualifiers fix a 1080 by 2340 px
 * screen (360 by 780 dp at 3x), the space every gesture coordinate below uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomeScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Activities registered through this shadow are what resolves the launcher and widget intents
     * in these tests.
     */
    private final ShadowPackageManager pm = shadowOf(app.getPackageManager());

    @Before
    public void installApps() throws Exception {
        for (int i = 0; i < 8; i++) addActivity("pkg.app" + i, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // Assigned before any start(), so the launcher built later and the tests' own pref writes
        // share this store.
        HomeLayoutBuilder.prefs = new PrefsStore(app);
    }

    private void addActivity(String pkg, String action, String category) throws Exception {
        ComponentName name = new ComponentName(pkg, pkg + ".Main");
        // Each app is one component named pkg + ".Main"; the filter makes it answer the given
        // action and category.
        pm.addActivityIfNotPresent(name);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        pm.addIntentFilterForActivity(name, filter);
    }

    private static Launcher start() {
        // setup() runs create, start and resume, then idle() drains what the launcher posted.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    private static void idle() {
        // Advances the paused main looper by 500 ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void gesture(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // Values come as x, y pairs: the first pair is DOWN, the last UP, the rest MOVE, 10 ms
            // apart. Three points give DOWN at t, MOVE at t + 10 and UP at t + 20; a single point
            // sends only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events go straight to the view, bypassing the window's dispatch.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 5L, action, xy[i], xy[i + 1], 0));
        }
    }

    private static String started(Launcher launcher) {
        // getNextStartedActivity consumes the recorded intent, so each call returns the next
        // launch and null once none remain.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Explicit intents yield their package and implicit ones their action, so the tests can
        // tell an app launch from a system screen.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getAction();
    }

    // Job 1: two pages, the dock layout hosting the home layout, then the quotes/notes page.
    @Test
    public void startBuildsDockPageAndQuotesPage() {
        Launcher launcher = start();
        // The pager holds exactly the dock page and the quotes page, and lastPageIndex points at
        // the second.
        assertEquals(2, launcher.viewPager.getAdapter().getCount());
        assertEquals(2, launcher.pages.size());
        assertEquals(1, launcher.lastPageIndex);
        View dock = launcher.pages.get(0);
        assertNotNull(dock.findViewById(R.id.sliding_layout_base));
        // The home layout must be the first child of the dock page's fragmentHomeBase.
        assertSame(launcher.layoutBuilder.rootLayout, ((ViewGroup) dock.findViewById(R.id.fragmentHomeBase)).getChildAt(0));
        // The quotes page must contain the same author image view that the music holder's binding
        // exposes.
        assertSame(((quote.QuoteViews) HomeLayoutBuilder.musicHolder.binding).getAuthorImageBV(), launcher.pages.get(1).findViewById(R.id.author_image_bv));
    }

    // Job 2: battery, digital clock and date card show the device's state; the window draws.
    @Test
    public void widgetsShowBatteryTimeAndDate() {
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // Battery state is set before start, so the widget's first reading is 76% and charging on
        // AC.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // The pattern follows the 12- or 24-hour setting; hh keeps the leading zero.
        SimpleDateFormat time = new SimpleDateFormat(DateFormat.is24HourFormat(app) ? "HH:mm" : "hh:mm");
        // Times taken before and after start let a minute that turns during startup still pass.
        String before = time.format(new Date());
        Launcher launcher = start();
        String after = time.format(new Date());
        BatteryWidgetView batteryView = Launcher.homeState.batteryView;
        assertEquals(76, batteryView.batteryPercent);
        assertEquals(launcher.getString(R.string.charging), batteryView.statusText);
        ClockView clock = Launcher.homeState.clockView;
        String shown = clock.hourText + ":" + clock.minuteText;
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        DateQuoteView card = Launcher.homeState.infoCardView;
        // Both sides format in the default locale, so the card's three parts must equal the day
        // name, the day and month, and the year.
        assertEquals(new SimpleDateFormat("EEEE/d MMM/yyyy").format(new Date()), card.leftText + "/" + card.rightText + "/" + card.bottomText);
        View screen = launcher.getWindow().getDecorView();
        // Drawing the whole window onto a bitmap runs every view's onDraw, so a bad colour string
        // or size fails the test here.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 30);
        // EXTRA_PLUGGED 0 means unplugged; the idle() below delivers the broadcast before the new
        // reading is checked.
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, batteryView.batteryPercent);
        assertEquals(launcher.getString(R.string.disCharging), batteryView.statusText);
    }

    // Job 3: the dock slots hold the first seven apps and a tap starts the slot's app.
    @Test
    public void dockSlotsStartTheirApps() {
        Launcher launcher = start();
        List<View> slots = new ArrayList<>();
        // Slots are gathered from bottomBar first, then contentLayout, and slot i must start
        // appList entry i.
        for (ViewGroup group : new ViewGroup[]{launcher.layoutBuilder.bottomBar, launcher.layoutBuilder.contentLayout}) {
            for (int i = 0; i < group.getChildCount(); i++) slots.add(group.getChildAt(i));
        }
        assertEquals(7, slots.size());
        // More than seven apps are installed, so all seven slots have an app.
        assertTrue(launcher.appList.size() > 7);
        for (int i = 0; i < 7; i++) {
            // performClick returns true only when a click listener ran.
            assertTrue(slots.get(i).performClick());
            assertEquals(launcher.appList.get(i).activityInfo.packageName, started(launcher));
        }
    }

    // Job 4: the apps tile and the arrow open the drawer, which lists and starts apps; a swipe down closes it.
    @Test
    public void appDrawerOpensListsStartsAndCloses() {
        Launcher launcher = start();
        ViewGroup dockSeat = launcher.pages.get(0).findViewById(R.id.dockSeat);
        View tile = null, arrow = null;
        for (int i = 0; i < dockSeat.getChildCount(); i++) {
            View child = dockSeat.getChildAt(i);
            if (child instanceof AppTileView) tile = child;
            else if (child.hasOnClickListeners()) arrow = child;
        }
        for (View opener : new View[]{tile, arrow}) {
            opener.performClick();
            // Alphas are compared with zero tolerance, so opening and closing must have set them
            // fully by the time each call returns.
            assertEquals(0f, dockSeat.getAlpha(), 0f);
            assertEquals(1f, launcher.allAppsLayout.getAlpha(), 0f);
            // A downward drag on the sliding panel from y 200 to y 2000 must close the drawer.
            gesture(launcher.slidingPanel, 540, 200, 540, 600, 540, 1000, 540, 1400, 540, 1800, 540, 2000);
            assertEquals(1f, dockSeat.getAlpha(), 0f);
            assertEquals(0f, launcher.allAppsLayout.getAlpha(), 0f);
        }
        // One grid cell per app.
        assertEquals(launcher.appList.size(), launcher.appListPanel.grid.getChildCount());
        launcher.appListPanel.grid.getChildAt(launcher.appList.size() - 1).performClick();
        // The last cell starts pkg.app7, so the drawer keeps appList order.
        assertEquals("pkg.app7", started(launcher));
    }

    // Job 5: battery and clock taps open the system screen, or the chosen app when one is set.
    @Test
    public void widgetTapsStartSystemScreenOrChosenApp() throws Exception {
        // Registered before start so both system screens resolve.
        addActivity("pkg.power", Intent.ACTION_POWER_USAGE_SUMMARY, Intent.CATEGORY_DEFAULT);
        addActivity("pkg.alarms", AlarmClock.ACTION_SHOW_ALARMS, Intent.CATEGORY_DEFAULT);
        Launcher launcher = start();
        BatteryWidgetView battery = Launcher.homeState.batteryView;
        ClockView clock = Launcher.homeState.clockView;
        // A single-point gesture at (10, 10) is one DOWN near the widget's top-left corner.
        gesture(battery, 10, 10);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, started(launcher));
        gesture(clock, 10, 10);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started(launcher));
        // A touch two pixels above the clock's bottom edge must start nothing.
        gesture(clock, 10, clock.height - 2);
        assertNull(started(launcher));
        PrefsStore prefs = HomeLayoutBuilder.prefs;
        // These prefs are written after start, and the following taps start the chosen packages,
        // so the widgets read these keys at touch time.
        prefs.putBoolean(R.string.pref_key__is_default_battery_changed, true);
        prefs.putString(R.string.pref_key__default_battery_activity_pkg, "pkg.app5");
        prefs.putBoolean(R.string.pref_key__is_default_clock_changed, true);
        prefs.putString(R.string.pref_key__default_clock_activity_pkg, "pkg.app6");
        gesture(battery, 10, 10);
        assertEquals("pkg.app5", started(launcher));
        gesture(clock, 10, 10);
        assertEquals("pkg.app6", started(launcher));
    }

    // Job 6: swipes on the home background page and open/close the drawer; double tap opens settings.
    @Test
    public void gesturesOnHomeBackground() {
        Launcher launcher = start();
        // The first child of the home root layout receives the background gestures.
        View background = launcher.layoutBuilder.rootLayout.getChildAt(0);
        // A leftward swipe at y 1200 turns the pager to page 1.
        gesture(background, 800, 1200, 600, 1200, 400, 1200, 300, 1200);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // A rightward swipe along the pager's top, at y 60, returns to page 0.
        gesture(launcher.viewPager, 200, 60, 400, 60, 600, 60, 800, 60, 1000, 60);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        // An upward drag opens the drawer, and the reverse drag after it closes it.
        gesture(background, 540, 1600, 540, 1400, 540, 1200, 540, 1100);
        assertEquals(1f, launcher.allAppsLayout.getAlpha(), 0f);
        gesture(background, 540, 1100, 540, 1300, 540, 1500, 540, 1600);
        assertEquals(0f, launcher.allAppsLayout.getAlpha(), 0f);
        // Drains posted work before the taps below.
        idle();
        long t = SystemClock.uptimeMillis();
        // Rows are downTime, eventTime and action: DOWN, UP 50 ms later, and a second DOWN 150 ms
        // after the first. That second DOWN alone must complete the double tap.
        for (long[] e : new long[][]{{t, t, MotionEvent.ACTION_DOWN}, {t, t + 50, MotionEvent.ACTION_UP}, {t + 150, t + 150, MotionEvent.ACTION_DOWN}}) {
            background.dispatchTouchEvent(MotionEvent.obtain(e[0], e[1], (int) e[2], 500, 900, 0));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the most recently shown dialog, which must be a showing
        // SettingsPager.
        assertTrue(dialog instanceof r6.SettingsPager && dialog.isShowing());
    }

    // Job 7: the music label opens the overlay, the overlay closes it; the player plays and steps songs.
    @Test
    public void musicOverlayAndPlayer() {
        Launcher launcher = start();
        HomeLayoutBuilder builder = launcher.layoutBuilder;
        for (int i = 0; i < builder.rootLayout.getChildCount(); i++) {
            View child = builder.rootLayout.getChildAt(i);
            // Clicking the variant 0 LabelView among the root's children opens the music overlay.
            if (child instanceof LabelView && ((LabelView) child).variant == 0) child.performClick();
        }
        assertEquals(View.VISIBLE, builder.musicOverlay.getVisibility());
        builder.musicOverlay.performClick();
        assertEquals(View.GONE, builder.musicOverlay.getVisibility());
        // Every data source reports a 60 s duration and prepares with no delay, so play starts at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MusicPlayerView player = (MusicPlayerView) HomeLayoutBuilder.musicHolder.musicPlayerView;
        // The list is replaced before the first click, so the player works from these three songs.
        player.songs = new ArrayList<>();
        for (String[] song : new String[][]{{"One", "Ann"}, {"Two", "Ben"}, {"Three", "Cid"}}) {
            player.songs.add(new MusicPlayerView.Song(song[0], song[1], 60000, Uri.parse("content://media/" + song[0])));
        }
        player.getPlayButtonView().performClick();
        assertTrue(player.playing && player.player.isPlaying());
        assertEquals("One", player.getSongNameView().getText().toString());
        assertEquals("Ann", player.getSingerNameView().getText().toString());
        // Previous from the first song wraps to the last; next from there wraps back to the first
        // and keeps playing.
        player.getPreviousButtonView().performClick();
        assertEquals("Three", player.getSongNameView().getText().toString());
        assertEquals("Cid", player.getSingerNameView().getText().toString());
        player.getNextButtonView().performClick();
        assertEquals("One", player.getSongNameView().getText().toString());
        assertTrue(player.player.isPlaying());
        player.getShuffleButtonView().performClick();
        player.getRepeatButtonView().performClick();
        assertTrue(player.shuffle && player.repeat);
        // A second press turns each mode off, and repeat off shows its button at half alpha.
        player.getShuffleButtonView().performClick();
        player.getRepeatButtonView().performClick();
        assertFalse(player.shuffle || player.repeat);
        assertEquals(0.5f, player.getRepeatButtonView().getAlpha(), 0f);
    }

    // Rules: the dial and thermometer convert to °F, and the dial's sweep clamps at ±90°.
    @Test
    public void temperatureConversionAndClamping() {
        // Columns: unit, stored temperature, expected dial text, expected sweep, expected high
        // range, expected low range.
        String[][] cases = {{"F", "100", "212°F", "90", "68-77°F", "50-59°F"}, {"C", "-70", "-70°C", "-90", "20-25°C", "10-15°C"}};
        PrefsStore prefs = HomeLayoutBuilder.prefs;
        for (String[] c : cases) {
            prefs.putString(R.string.pref_key__temp_unit, c[0]);
            // Stored values are Celsius: with unit F, 100 shows as 212°F, and highs 20 and 25
            // become 68-77°F.
            prefs.putInt(R.string.pref_key__temp, Integer.parseInt(c[1]));
            prefs.putInt(R.string.pref_key__highest_temp, 20);
            prefs.putInt(R.string.pref_key__highest_future_temp, 25);
            prefs.putInt(R.string.pref_key__lowest_temp, 10);
            prefs.putInt(R.string.pref_key__lowest_future_temp, 15);
            // A fresh Launcher per case reads the prefs just written.
            start();
            List<WidgetUpdater> views = Launcher.homeState.textViews;
            DialView dial = (DialView) views.stream().filter(v -> v instanceof DialView).findFirst().get();
            ThermometerView thermometer = (ThermometerView) views.stream().filter(v -> v instanceof ThermometerView).findFirst().get();
            assertEquals(c[2], dial.tempText);
            // 212°F and -70°C both lie past the dial's range, so the sweep sits at its clamp of 90
            // or -90.
            assertEquals(Float.parseFloat(c[3]), dial.sweepAngle, 0f);
            // The high text joins highest_temp and highest_future_temp, and the low text joins
            // lowest_temp and lowest_future_temp, each with the unit.
            assertEquals(c[4], thermometer.highText);
            assertEquals(c[5], thermometer.lowText);
        }
    }
}
