/*
 * The home-screen activity. It derives layout metrics from the screen size, builds the preferences
 * and the home layout builder, inflates the shared music, notes and quote views, and shows a
 * ViewPager as its whole content. It publishes itself in the static instance and a fresh HomeState
 * in homeState, and other classes read both directly, so onCreate must run before those classes
 * are used. Touch listeners send gestures into performGestureAction, and the getters expose theme
 * values read from HomeLayoutBuilder.prefs. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, keeps the battery and clock widgets current.
 */
package com.lw.ingeniouslauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import app.home.BindingHolder;
import app.home.HomeLayoutBuilder;
import app.home.SelectedTab;
import app.pages.MultiPageAdapter;
import core.HomeState;
import core.PrefsStore;
import music.MusicPlayerView;
import notes.NotesViews;
import quote.QuoteViews;

/**
 * The home-screen activity. It measures the screen, builds the preferences, the home layout
 * builder and the main pager (page 0 home, page 1 quotes and notes), and keeps the battery and
 * clock widgets live.
 */
public final class Launcher extends FragmentActivity {
    /**
     * Set in onCreate; static code across the app reaches the activity through this field.
     */
    public static Launcher instance;
    /**
     * Every onCreate replaces it with an empty HomeState, so widgets registered by an earlier
     * activity instance are dropped.
     */
    public static HomeState homeState;

    public int screenWidth, screenHeight, margin, basePadding, spacing, unitSize, dockHeight;
    public List<ResolveInfo> appList;
    public final ArrayList<View> pages = new ArrayList<>();
    /**
     * The highest page a left swipe may reach; performGestureAction clamps to it.
     */
    public int lastPageIndex;
    public HomeLayoutBuilder layoutBuilder;
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout allAppsLayout;
    public w4.AppListPanel appListPanel;
    public ViewPager viewPager;
    private Typeface typeface;

    // Battery-changed and time-tick broadcasts redraw the battery and clock widgets.
    public final BroadcastReceiver widgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // The widgets may not be built yet, so each one is null-checked before use.
                if (homeState.batteryView != null) {
                    homeState.batteryView.updateBatteryLevel();
                    homeState.batteryView.invalidate();
                }
            } else if (homeState.clockView != null) {
                homeState.clockView.updateTime();
                homeState.clockView.invalidate();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, before any helper that may reach Launcher.instance is built.
        instance = this;
        homeState = new HomeState();
        // The quotes and notes pager starts on the quotes tab.
        SelectedTab.position = 0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // For a 1080 px width: margin 20, basePadding 10, spacing 5, unitSize 30.
        margin = screenWidth / 54;
        basePadding = screenWidth / 108;
        spacing = screenWidth / 216;
        unitSize = screenWidth / 36;
        // Ten percent of the height in integer arithmetic: a 2340 px screen gives a 234 px dock.
        dockHeight = screenHeight * 10 / 100;
        // Every activity that answers the launcher intent, queried once here.
        appList = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        layoutBuilder = new HomeLayoutBuilder(this, this, new PrefsStore(this));
        LayoutInflater inflater = getLayoutInflater();
        // The holder is static, so a new activity replaces the views of the previous one.
        HomeLayoutBuilder.musicHolder = new BindingHolder();
        HomeLayoutBuilder.musicHolder.musicPlayerView = MusicPlayerView.inflate(inflater);
        HomeLayoutBuilder.musicHolder.viewHolder = NotesViews.inflate(inflater);
        HomeLayoutBuilder.musicHolder.binding = QuoteViews.inflate(inflater);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new MultiPageAdapter(this));
        // The pager is the activity's whole content view.
        setContentView(viewPager);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_TIME_TICK reaches only receivers registered at runtime, like this one.
        filter.addAction(Intent.ACTION_TIME_TICK);
        // The battery-changed broadcast is sticky, so the receiver gets the current level right
        // after it registers.
        registerReceiver(widgetReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; a receiver left registered would keep the
        // destroyed activity alive.
        unregisterReceiver(widgetReceiver);
        ((MusicPlayerView) HomeLayoutBuilder.musicHolder.musicPlayerView).stop();
        super.onDestroy();
    }

    /**
     * Gesture codes from the touch listeners: 1 swipe up opens the app drawer, 2 swipe down closes
     * it, 3 swipe left and 4 swipe right move between pages, 5 double tap opens settings.
     */
    public void performGestureAction(int code) {
        switch (code) {
            case 1:
                // slidingPanel must be set before gestures 1 and 2 arrive.
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case 2:
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            case 3:
                // The page index is clamped, so paging stops at lastPageIndex: on page 1 with
                // lastPageIndex 1, a left swipe stays on page 1.
                viewPager.setCurrentItem(Math.min(viewPager.getCurrentItem() + 1, lastPageIndex));
                break;
            case 4:
                // Clamped at 0, so a right swipe on the first page does nothing.
                viewPager.setCurrentItem(Math.max(viewPager.getCurrentItem() - 1, 0));
                break;
            case 5:
                // Each double tap builds and shows a new settings pager.
                new r6.SettingsPager(this).show();
                break;
        }
    }

    public String getThemeColor() {
        // Six hex digits without '#'; ffff00 until a colour is stored.
        return HomeLayoutBuilder.prefs.getString(R.string.pref_key__theme_color, "ffff00");
    }

    public String getTextColor() {
        // A constant, not a stored preference.
        return "FFFFFF";
    }

    // The text-size level chosen on the settings text-size page: small 0, large 1, medium 2.
    public int getTextScale() {
        return HomeLayoutBuilder.prefs.getInt(R.string.pref_key__text_size, 0);
    }

    // The app's font, created once from the asset at layoutBuilder.fontPath.
    public Typeface getTypeface() {
        if (typeface == null) {
            // Created on the first call and reused after that; it needs layoutBuilder, so it
            // cannot be called before onCreate has built it.
            typeface = Typeface.createFromAsset(getAssets(), layoutBuilder.fontPath);
        }
        return typeface;
    }

    public int getIconStyle() {
        // The frame style index as listed in IconUtils.ICON_STYLE_NAMES; 0 until one is stored.
        return HomeLayoutBuilder.prefs.getInt(R.string.pref_key__icon_style, 0);
    }

    // The icon padding set on the slider, the builder's fixed iconPadding while none is stored.
    public int getIconPadding() {
        return HomeLayoutBuilder.prefs.getInt(R.string.pref_key__icon_padding, layoutBuilder.iconPadding);
    }

    public String getThemeName() {
        // The theme name is the app name resource.
        return getString(R.string.app_name);
    }
}
