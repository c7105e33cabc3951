/*
 * Static helpers used across the launcher. They reach the activity through Launcher.instance and
 * the preferences through HomeLayoutBuilder.prefs, so the launcher must be created first. They
 * cover text styling by size level, dp conversion, the space the custom keyboard takes, the
 * charging state, event logging, app launching, weekday names, Celsius to Fahrenheit, and building
 * a tappable icon view for an entry of the app list.
 */
package core;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.home.HomeLayoutBuilder;
import widget.IconView;
import widget.ShapeView;

/**
 * Shared helpers: text styling, units, the battery state, app launching and dock shortcuts.
 */
public final class IconUtils {
    /** Icon frame styles by number: 0 circle, 1 square, 2 none. */
    public static final String[] ICON_STYLE_NAMES = {"Circle", "Square", "None"};
    // Extra sp per text-size level: small 0, large 1, medium 2.
    public static final int[] LEVEL_EXTRA_SP = {0, 4, 2};

    public static void styleText(TextView view, int baseSize, int level, String colorHex, Typeface typeface, int style) {
        // level indexes LEVEL_EXTRA_SP: base 14 at level 1 gives 18 sp, and a level outside 0..2
        // throws.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + LEVEL_EXTRA_SP[level]);
        // colorHex is six or eight hex digits without '#'.
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, style);
    }

    public static int dpToPx(float dp) {
        // The cast truncates: 10 dp at density 2.75 is 27.5 and comes back as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Launcher.instance.getResources().getDisplayMetrics());
    }

    public static boolean useCustomKeyboard() {
        return HomeLayoutBuilder.prefs.getBoolean(R.string.pref_key__custom_keyboard, false);
    }

    /** The room the custom keyboard takes at the bottom of the screen, or 0 without it. */
    public static int getHeightOffset() {
        // A quarter of the screen height: 600 px on a 2400 px screen.
        return useCustomKeyboard() ? Launcher.instance.screenHeight / 4 : 0;
    }

    public static boolean isCharging() {
        // With a null receiver this only reads the last sticky battery broadcast; nothing is
        // registered.
        Intent battery = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_PLUGGED is 0 on battery and non-zero for any charger.
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    public static void sendEvent(HitBuilders.EventBuilder event, String action) {
        // Only writes the event to the log; nothing is sent anywhere.
        Log.i("Launcher", "event " + event + " " + action);
    }

    public static void launchApp(String packageName) {
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launchable activity gives a null intent and is ignored.
        if (intent != null) {
            // NEW_TASK lets the app start in a task of its own.
            Launcher.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Short weekday name, daysFromToday days from now. */
    public static String getDayLabel(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over month and year ends: adding 1 on 31 December gives the weekday of
        // 1 January.
        calendar.add(Calendar.DAY_OF_YEAR, daysFromToday);
        // The short weekday form in the device locale, such as Mon.
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    public static int toFahrenheit(int celsius) {
        // Integer arithmetic truncates toward zero: 21 gives 189/5 = 37, plus 32 makes 69; 25
        // gives exactly 77.
        return celsius * 9 / 5 + 32;
    }

    public static boolean hasApp(int slot, List appList) {
        // False for a null list or for a slot past the end of the list.
        return appList != null && slot < appList.size();
    }

    /** The app's icon in a frame of config.iconStyle at (x, y); a tap starts the app. */
    public static View createAppView(List appList, int slot, IconConfig config, int kind) {
        Launcher launcher = Launcher.instance;
        // Callers must check hasApp first, because a slot past the end throws here.
        ResolveInfo app = (ResolveInfo) appList.get(slot);
        RelativeLayout frame;
        // Style 0 gets an IconView, style 1 a ShapeView, and any other value a bare RelativeLayout
        // that draws no frame.
        if (config.iconStyle == 0) {
            frame = new IconView(config.width, config.height, 1, launcher, config.themeColor);
        } else if (config.iconStyle == 1) {
            frame = new ShapeView(config.width, config.height, 2, launcher, config.themeColor);
        } else {
            frame = new RelativeLayout(launcher);
        }
        frame.setLayoutParams(new RelativeLayout.LayoutParams(config.width, config.height));
        // Transparent, so only the frame view's own drawing shows.
        frame.setBackgroundColor(0);
        frame.setX(config.x);
        frame.setY(config.y);
        ImageView icon = new ImageView(launcher);
        // -1 is MATCH_PARENT: the icon fills the frame, less the padding.
        icon.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        int padding = config.paddings[0];
        icon.setPadding(padding, padding, padding, padding);
        icon.setImageDrawable(app.loadIcon(launcher.getPackageManager()));
        frame.addView(icon);
        // The app's label becomes its accessibility description.
        frame.setContentDescription(app.loadLabel(launcher.getPackageManager()));
        // The lambda captures app, so each view starts its own package.
        frame.setOnClickListener(view -> launchApp(app.activityInfo.packageName));
        return frame;
    }
}
