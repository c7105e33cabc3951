/*
 * Builds the home screen's view tree in code, with every size and offset taken as a fraction of
 * Launcher.instance's screen width, screen height and margin. buildHomeLayout creates a
 * full-screen root layout and stacks the widgets on it, in drawing order. It fills the dock layout
 * passed in by the caller, adds the overlay that buildMusicOverlay returns, and calls
 * addAppShortcuts last. Most widgets are handed to Launcher.homeState so shared code can reach
 * them later. The constructor must run first, because it assigns the static prefs that several
 * widgets read. musicHolder must be set before building, because the overlay moves the player
 * views it holds.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;
import com.lw.ingeniouslauncher.customkeyboard.CustomKeyboardView1;
import com.lw.ingeniouslauncher.customkeyboard.CustomKeyboardView2;

import core.HomeState;
import core.IconConfig;
import core.IconUtils;
import core.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import music.MusicPlayerView;

import app.pages.SwipeTouchListener;

import progress.ProgressArcView;

import shapes.ShapeFactory;

import touch.TouchHandler;

import util.LayoutUtils;
import util.MathUtils;

import widget.BatteryWidgetView;
import widget.BlankView;
import widget.ClockView;
import widget.DialView;
import widget.AlarmWidgetView;
import widget.AppTileView;
import widget.GlyphView;
import widget.IconView;
import widget.ConditionView;
import widget.DateQuoteView;
import widget.LabelView;
import widget.ProgressRingView;
import widget.ShapeView;
import widget.StatusIconView;
import widget.ThermometerView;
import widget.WidgetTapListener;

/**
 * Keeps the views it builds in public fields, so callers reach rootLayout, contentLayout,
 * bottomBar, backButton and musicOverlay once buildHomeLayout has returned.
 */
public final class HomeLayoutBuilder {
    /**
     * Static, so each new builder replaces the store used by every builder. buildHomeLayout passes
     * it to the dial, thermometer and condition widgets and reads the animation flag from it, so
     * it must be assigned before building.
     */
    public static PrefsStore prefs;
    /**
     * This must be assigned before buildMusicOverlay runs, which reads its musicPlayerView on
     * every player access.
     */
    public static BindingHolder musicHolder;
    /**
     * Created in buildHomeLayout with the arrow_back image, placed in the upper left and wired to
     * click code 1.
     */
    public ImageView backButton;
    /**
     * The dock bar created in buildHomeLayout. addAppShortcuts adds slots 0 to 3 into it, so it
     * must exist before that call.
     */
    public GlyphView bottomBar;
    /**
     * Replaced with a new layout on each buildHomeLayout call, and returned from it.
     */
    public RelativeLayout rootLayout;
    /**
     * A screen-sized layer added to rootLayout after the decorative shapes. addAppShortcuts places
     * slots 4 to 6 into it.
     */
    public RelativeLayout contentLayout;
    /**
     * Set by buildMusicOverlay. buildHomeLayout starts the slide-in animation on it right after
     * adding it.
     */
    public RelativeLayout musicOverlay;
    /**
     * Fixed settings, each assigned once in the constructor from a literal. The exception is
     * themeName, which comes from Launcher.instance.
     */
    public final String themeListType;
    public final int gridStyle;
    public final int across;
    public final int quotesPageIndex;
    public final int pageCount;
    public final String accentColor;
    public final String fontPath;
    public final String textColor;
    public final int iconSizePercent;
    public final int unsetValue;
    public final int iconPadding;
    public final int textSize;
    public final int maxHeight;
    public final int maxWidth;
    public final int cellGap;
    public final int cellSize;
    public final int maxAlpha;
    public final int borderWidth;
    public final String highlightColor;
    public final String themeName;
    public final int labelPercent;
    public final float ratio;
    /**
     * The first constructor argument. Every view that buildHomeLayout creates, and the icon views
     * inside the music overlay, are built with it.
     */
    public final Context context;

    /**
     * Sets the fixed fields, publishes prefsStore through the static prefs, and then seeds the
     * dialog number, app name, icon-pack name and icon-colour keys through the PrefsStore init
     * methods. Launcher.instance must already be set, because themeName is read from it.
     */
    public HomeLayoutBuilder(Launcher context, Launcher launcher, PrefsStore prefsStore) {
        themeListType = "THEME_APP_LIST_TYPE_DOCK";
        gridStyle = 2;
        across = 5;
        quotesPageIndex = 1;
        this.pageCount = 2;
        accentColor = "ffff00";
        fontPath = "fonts/Alata-Regular.ttf";
        textColor = "FFFFFF";
        this.iconSizePercent = 88;
        unsetValue = -1;
        iconPadding = 15;
        textSize = 20;
        maxHeight = 100;
        maxWidth = 100;
        cellGap = 55;
        cellSize = 55;
        maxAlpha = 100;
        borderWidth = 2;
        highlightColor = "ffff00";
        themeName = Launcher.instance.getThemeName();
        labelPercent = 33;
        ratio = 0.1F;
        this.context = context;
        // Assigned before the init calls, so prefs and prefsStore are the same object while the
        // defaults are seeded.
        prefs = prefsStore;
        prefsStore.initInt(R.string.pref_key__dialog_no, 1);
        // The app-name default is the app's own app_name string resource.
        prefsStore.initString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        prefsStore.initString(R.string.pref_key__iconpack_xml_name, "");
        prefsStore.initBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        prefsStore.initColor(R.string.pref_key__white_icon_color, "ffffff");
        prefsStore.initBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        prefsStore.initColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Returns a fresh IconConfig for one app slot. Size, position and the paddings array come from
     * the caller. The fixed parts are outer bounds of 95 percent, inner bounds of 70 percent,
     * white text, no label, and both click and long click enabled. Padding, icon style, typeface
     * and theme colour are read from Launcher.instance on every call. The labelSizePercent of 70
     * only matters if showLabel is later turned on.
     */
    public static IconConfig buildIconConfig(int width, int height, int x, int y, int[] paddings) {
        IconConfig config = new IconConfig();
        config.width = width;
        config.height = height;
        Launcher launcher = Launcher.instance;
        config.padding = launcher.margin;
        config.outerWidthPercent = 95;
        config.outerHeightPercent = 95;
        config.innerWidthPercent = 70;
        config.innerHeightPercent = 70;
        config.iconStyle = launcher.getIconStyle();
        config.textColor = "FFFFFF";
        config.typeface = Launcher.instance.getTypeface();
        config.themeColor = Launcher.instance.getThemeColor();
        config.showLabel = false;
        config.x = x;
        config.y = y;
        config.labelSizePercent = 70;
        // The caller's array is stored as passed. addAppShortcuts shares one array across all
        // seven configs.
        config.paddings = paddings;
        config.clickable = true;
        config.longClickable = true;
        return config;
    }

    /**
     * Places up to seven app slots. Indexes 4, 5 and 6 go into contentLayout and indexes 0 to 3 go
     * into bottomBar. A slot is added only when IconUtils.hasApp reports an app at that index, so
     * empty slots leave gaps instead of shifting the others. Nothing here removes earlier views,
     * so each call adds a new set. Both target layouts must already exist, which is why
     * buildHomeLayout calls this last.
     */
    public final void addAppShortcuts() {
        Launcher launcher = Launcher.instance;
        List appList = launcher.appList;
        // Square icon side of one ninth of the screen width. For a 1080 x 2340 screen with margin
        // 30, used in every example below, it is 120 px.
        int iconSize = launcher.screenWidth / 9;
        int[] paddings = {launcher.getIconPadding()};
        int screenHeight = launcher.screenHeight;
        // One sixtieth of the screen height: 39 px, so offset is 117 px.
        int step = screenHeight / 60;
        int leftX = launcher.margin * 3;
        int quarterHeight = screenHeight / 4;
        int offset = step * 3;
        // Slot 4 sits at the left, three margins in, at a quarter of the height plus offset: x 90,
        // y 585 + 117 = 702.
        IconConfig config4 = buildIconConfig(iconSize, iconSize, leftX, quarterHeight + offset, paddings);
        if (IconUtils.hasApp(4, appList)) {
            contentLayout.addView(IconUtils.createAppView(appList, 4, config4, 1));
        }
        Launcher launcher1 = Launcher.instance;
        // Slot 5 shares slot 4's x but sits at a third of the height plus offset: y 780 + 117 =
        // 897.
        IconConfig config5 = buildIconConfig(iconSize, iconSize, launcher1.margin * 3, launcher1.screenHeight / 3 + offset, paddings);
        if (IconUtils.hasApp(5, appList)) {
            contentLayout.addView(IconUtils.createAppView(appList, 5, config5, 1));
        }
        Launcher launcher2 = Launcher.instance;
        int screenWidth = launcher2.screenWidth;
        // Slot 6 mirrors slot 5 on the right: 1080 - 120 - 90 = 870, at the same y of 897.
        IconConfig config6 = buildIconConfig(iconSize, iconSize, screenWidth - screenWidth / 9 - launcher2.margin * 3, launcher2.screenHeight / 3 + offset, paddings);
        if (IconUtils.hasApp(6, appList)) {
            contentLayout.addView(IconUtils.createAppView(appList, 6, config6, 1));
        }
        int margin = Launcher.instance.margin;
        // Slot 0 is the bar's leftmost icon. Its y of -margin lifts it 30 px above the bar's top.
        // Slots 0 and 3 pass 0 as the last createAppView argument, while the other slots pass 1.
        IconConfig config0 = buildIconConfig(iconSize, iconSize, margin * 3, -margin, paddings);
        if (IconUtils.hasApp(0, appList)) {
            bottomBar.addView(IconUtils.createAppView(appList, 0, config0, 0));
        }
        // Slot 1 starts two icon widths in, at x 240.
        IconConfig config1 = buildIconConfig(iconSize, iconSize, iconSize * 2, 0, paddings);
        if (IconUtils.hasApp(1, appList)) {
            bottomBar.addView(IconUtils.createAppView(appList, 1, config1, 1));
        }
        // Slot 2 mirrors slot 1: its left edge is at 1080 - 360 = 720, so its right edge sits 240
        // px from the right side.
        IconConfig config2 = buildIconConfig(iconSize, iconSize, Launcher.instance.screenWidth - iconSize * 3, 0, paddings);
        if (IconUtils.hasApp(2, appList)) {
            bottomBar.addView(IconUtils.createAppView(appList, 2, config2, 1));
        }
        Launcher launcher3 = Launcher.instance;
        int rightEdge = launcher3.screenWidth - iconSize;
        int margin3 = launcher3.margin;
        // Slot 3 mirrors slot 0: 1080 - 120 - 90 = 870, raised by the same margin.
        IconConfig config3 = buildIconConfig(iconSize, iconSize, rightEdge - margin3 * 3, -margin3, paddings);
        if (IconUtils.hasApp(3, appList)) {
            bottomBar.addView(IconUtils.createAppView(appList, 3, config3, 0));
        }
    }

    /**
     * Builds and returns the home root, and fills dockLayout as a side effect. Children are added
     * in drawing order, so later views are drawn over earlier ones and receive touches first. The
     * full-screen blank view is therefore at the bottom and gets only the touches nothing above it
     * takes. Requires the constructor to have run (for prefs) and musicHolder to be set (for the
     * overlay).
     */
    public final RelativeLayout buildHomeLayout(RelativeLayout dockLayout) {
        Context context = this.context;
        RelativeLayout root = this.rootLayout = new RelativeLayout(context);
        int screenWidth = Launcher.instance.screenWidth;
        // Full screen width. -1 is MATCH_PARENT, so the height follows the parent.
        root.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, -1));
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        // The dock is 10 percent of the screen height: 234 px for a 2340 px screen. The sliding
        // panel height and bottomBar use the same figure, so the three stay equal.
        int dockHeight = Launcher.instance.screenHeight * 10 / 100;
        dockLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, dockHeight));
        Launcher launcher = Launcher.instance;
        launcher.slidingPanel.setPanelHeight(launcher.screenHeight * 10 / 100);
        View blankView = new BlankView(context);
        // The swipe listener sits on a transparent view that covers the whole root. Swipes over
        // empty space land on it.
        blankView.setOnTouchListener(new SwipeTouchListener(blankView, context, 2));
        blankView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Colour 0 is fully transparent. Every background set to 0 in this class lets the widget's
        // own drawing show over whatever is behind it.
        blankView.setBackgroundColor(0);
        this.rootLayout.addView(blankView);

        // Battery widget
        Launcher launcher1 = Launcher.instance;
        // step is one sixtieth of the screen height (39 px). The top text, the rotated label and
        // the back button reuse it.
        int step = launcher1.screenHeight / 60;
        ViewGroup root1 = this.rootLayout;
        int width1 = launcher1.screenWidth;
        int halfWidth = width1 / 2;
        // The base is a third plus a half of the width: 360 + 540 = 900. This gives a battery
        // widget 300 px wide and 39 * 10 + 900 / 7 = 390 + 128 = 518 px tall.
        int batteryBase = width1 / 3 + halfWidth;
        String color = launcher1.getThemeColor();
        int batteryStep = Launcher.instance.screenHeight / 60;
        int batteryWidth = batteryBase / 3;
        int batteryHeight = batteryStep * 10 + batteryBase / 7;
        Typeface typeface = Launcher.instance.getTypeface();
        BatteryWidgetView batteryView = new BatteryWidgetView(context);
        // The three texts start empty. The charging and discharging texts are then replaced with
        // string resources a few lines below.
        batteryView.statusText = "";
        batteryView.chargingText = "";
        batteryView.dischargingText = "";
        batteryView.attached = false;
        batteryView.typeface = typeface;
        batteryView.context = context;
        batteryView.colorHex = color;
        batteryView.path = new Path();
        batteryView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        batteryView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        batteryView.pathEffect = new CornerPathEffect(30.0F);
        batteryView.width = batteryWidth;
        batteryView.height = batteryHeight;
        // Drawing unit of one fortieth of the width: 7 px for a 300 px widget.
        batteryView.unit = batteryWidth / 40;
        batteryView.chargingText = context.getResources().getString(R.string.charging);
        batteryView.dischargingText = context.getResources().getString(R.string.disCharging);
        // The listener receives the widget, the context twice, the widget size and the code 0.
        batteryView.setOnTouchListener(new WidgetTapListener(batteryView, context, batteryWidth, batteryHeight, context, 0));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(batteryWidth, batteryHeight);
        batteryView.setLayoutParams(params);
        // Rules added after setLayoutParams still apply, because the view keeps this same params
        // object and reads it at layout time.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        batteryView.setBackgroundColor(0);
        // The view has not been laid out yet, so its top is still 0 and setY is stored as a
        // translation. It therefore acts as an offset from the right-edge, vertically centred spot
        // set by the rules: 60 - 273 = -213 px, which moves it up. The same holds for each setX
        // and setY made before layout in this class.
        batteryView.setY(Launcher.instance.margin * 2 + -batteryStep * 7);
        // Kept in homeState.batteryView, not registered like most other widgets.
        Launcher.homeState.batteryView = batteryView;
        root1.addView(batteryView);

        ViewGroup root2 = this.rootLayout;
        Context context1 = this.context;
        Launcher launcher2 = Launcher.instance;
        int width2 = launcher2.screenWidth;
        int height2 = launcher2.screenHeight;
        int margin2 = launcher2.margin;
        String color1 = launcher2.getThemeColor();
        // The summary dial box is a third of the width by a third of the height: 360 x 780.
        int summaryWidth = width2 / 3;
        int summaryHeight = height2 / 3;
        Launcher launcher3 = Launcher.instance;
        int width3 = launcher3.screenWidth;
        Typeface typeface1 = launcher3.getTypeface();
        PrefsStore prefsStore = prefs;
        DialView summaryView = new DialView(context1);
        summaryView.upperLeftText = "";
        summaryView.upperText = "";
        summaryView.upperRightText = "";
        summaryView.lowerLeftText = "";
        summaryView.lowerText = "";
        summaryView.lowerRightText = "";
        summaryView.leftText = "";
        summaryView.rightText = "";
        summaryView.tempText = "";
        summaryView.prefTemp = 0;
        summaryView.attached = false;
        summaryView.colorHex = color1;
        // The dial reads its data from the shared prefs store.
        summaryView.dataSource = prefsStore;
        summaryView.closeSize = width3;
        summaryView.typeface = typeface1;
        summaryView.oval = new RectF();
        summaryView.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        summaryView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        summaryView.path = new Path();
        summaryView.circleX = summaryWidth;
        // circleX takes the full box width (360), textSizeLarge one fortieth of it (9), and width
        // half of it (180). y is half the box height (390).
        summaryView.textSizeLarge = summaryWidth / 40;
        summaryView.height = summaryHeight;
        summaryView.width = summaryWidth / 2;
        summaryView.y = summaryHeight / 2;
        summaryView.setOnTouchListener(new TouchHandler(summaryView, context1, summaryWidth, summaryHeight, 4));
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(summaryWidth, summaryHeight);
        summaryView.setLayoutParams(params1);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        summaryView.setBackgroundColor(0);
        // It is pinned to the bottom-right corner by the rules, then moved up by a twelfth of the
        // height (195 px) and left by one margin.
        summaryView.setY(-height2 / 12);
        summaryView.setX(-margin2);
        Launcher.homeState.registerTextView(summaryView);
        root2.addView(summaryView);

        ViewGroup root3 = this.rootLayout;
        Context context2 = this.context;
        Launcher launcher4 = Launcher.instance;
        int width4 = launcher4.screenWidth;
        int margin4 = launcher4.margin;
        String color2 = launcher4.getThemeColor();
        // A holder of a quarter by a fifth of the width (270 x 216), placed one margin in from the
        // left and two margins down.
        RelativeLayout cardHolder = new RelativeLayout(context2);
        int cardWidth = width4 / 4;
        int cardHeight = width4 / 5;
        cardHolder.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        cardHolder.setBackgroundColor(0);
        cardHolder.setY(margin4 * 2);
        cardHolder.setX(margin4);
        Typeface typeface2 = Launcher.instance.getTypeface();
        DateQuoteView infoCard = new DateQuoteView(context2);
        infoCard.colorHex = "";
        infoCard.leftText = "";
        infoCard.rightText = "";
        infoCard.bottomText = "";
        infoCard.attached = false;
        // The size, colour, typeface, padding, paints and path are filled only when at least one
        // dimension is non-zero. Otherwise they keep their defaults.
        if (cardWidth != 0 || cardHeight != 0) {
            float cardWidthF = infoCard.width = cardWidth;
            infoCard.height = cardHeight;
            infoCard.colorHex = color2;
            infoCard.typeface = typeface2;
            // The card padding is one thirtieth of the width, as a float: 270 / 30 = 9.0.
            infoCard.padding = cardWidthF / 30.0F;
            infoCard.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            infoCard.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            infoCard.textPath = new Path();
        }
        infoCard.setOnTouchListener(new TouchHandler(infoCard, context2, cardWidth, cardHeight, 1));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        infoCard.setLayoutParams(params2);
        // Centred in a holder of the same size, so the card fills it.
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        infoCard.setBackgroundColor(0);
        Launcher.homeState.infoCardView = infoCard;
        cardHolder.addView(infoCard);
        root3.addView(cardHolder);

        ViewGroup root4 = this.rootLayout;
        Context context3 = this.context;
        Launcher launcher5 = Launcher.instance;
        int width5 = launcher5.screenWidth;
        int margin5 = launcher5.margin;
        String color3 = launcher5.getThemeColor();
        // The thermometer is a quarter by half of the width (270 x 540), vertically centred, then
        // moved down by a sixth of the width (180 px) and right by one margin.
        int panelWidth = width5 / 4;
        int panelHeight = width5 / 2;
        Typeface typeface3 = Launcher.instance.getTypeface();
        PrefsStore prefsStore1 = prefs;
        ThermometerView infoPanel = new ThermometerView(context3, panelWidth, panelHeight, color3, typeface3, prefsStore1);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        infoPanel.setLayoutParams(params3);
        params3.addRule(RelativeLayout.CENTER_VERTICAL);
        infoPanel.setBackgroundColor(0);
        infoPanel.setY(width5 / 6);
        infoPanel.setX(margin5);
        Launcher.homeState.registerTextView(infoPanel);
        root4.addView(infoPanel);

        ViewGroup root5 = this.rootLayout;
        Launcher launcher6 = Launcher.instance;
        int topTextWidth = launcher6.screenWidth / 3;
        Context context4 = this.context;
        Launcher launcher7 = Launcher.instance;
        int margin7 = launcher7.margin;
        // No vertical rule is set for this view, so setY places it from the top: half the height
        // minus two steps is 1170 - 78 = 1092. The box is a third of the width by a twentieth of
        // the height (360 x 117).
        int topTextY = launcher7.screenHeight / 2 - step * 2;
        Launcher launcher8 = Launcher.instance;
        int topTextHeight = launcher8.screenHeight / 20;
        String color4 = launcher8.getThemeColor();
        Launcher launcher9 = Launcher.instance;
        Typeface typeface5 = launcher9.getTypeface();
        PrefsStore prefsStore2 = prefs;
        // The final ConditionView argument is 1 here and 0 for the bottom text.
        ConditionView topText = new ConditionView(context4, topTextWidth, topTextHeight, color4, typeface5, prefsStore2, 1);
        int topTextHeight1 = Launcher.instance.screenHeight / 20;
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(topTextWidth, topTextHeight1);
        topText.setLayoutParams(params4);
        int halfMargin = margin7 / 2;
        topText.setPadding(halfMargin, 0, halfMargin, 0);
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topText.setY(topTextY);
        topText.setGravity(Gravity.CENTER);
        // Prefixing "00" gives Color.parseColor the #AARRGGBB form with zero alpha, so the
        // background is fully transparent. The theme colour must be exactly six hex digits, or
        // parseColor throws IllegalArgumentException.
        topText.setBackgroundColor(Color.parseColor("#00" + Launcher.instance.getThemeColor()));
        Launcher.homeState.registerTextView(topText);
        root5.addView(topText);

        // Panel holding two progress arcs
        ViewGroup root6 = this.rootLayout;
        Context context5 = this.context;
        Launcher launcher10 = Launcher.instance;
        // The arc panel is half the width minus six margins: 540 - 180 = 360 wide and 180 tall. It
        // sits at a fifteenth plus a half of the height: 156 + 1170 = 1326.
        int arcWidth = launcher10.screenWidth / 2 - launcher10.margin * 6;
        int arcHeight = arcWidth / 2;
        int height10 = launcher10.screenHeight;
        int halfHeight = height10 / 2;
        int arcY = height10 / 15 + halfHeight;
        String color5 = Launcher.instance.getThemeColor();
        ProgressRingView arcPanel = new ProgressRingView(arcWidth, arcHeight, context5, color5);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(arcWidth, arcHeight);
        arcPanel.setLayoutParams(params5);
        params5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        arcPanel.setBackgroundColor(0);
        arcPanel.setY(arcY);
        arcPanel.setX(Launcher.instance.margin);
        Launcher.homeState.registerView(arcPanel);
        // The animation flag defaults to true when the key is unset. Both arcs receive it.
        boolean animationEnabled = prefs.getBoolean(R.string.pref_key__animation_status, true);
        // The first arc is 170 px tall (180 - 10), spans x 36 to 324 (a tenth of the width inset
        // from each side), and carries the code 0.
        int innerArcHeight = arcHeight - arcHeight / 18;
        int arcInset = arcWidth / 10;
        ViewGroup group = arcPanel;
        View arcView = new ProgressArcView(context5, arcWidth, innerArcHeight, animationEnabled, arcInset, arcWidth - arcInset, 0);
        ViewGroup.MarginLayoutParams params6 = new RelativeLayout.LayoutParams(arcWidth, innerArcHeight);
        arcView.setLayoutParams(params6);
        // The top margin is 180 / 27 = 6 px, which together with the shorter height keeps the
        // first arc inside the panel.
        params6.setMargins(0, arcHeight / 27, 0, 0);
        arcView.setBackgroundColor(0);
        group.addView(arcView);
        HomeState homeState = Launcher.homeState;
        // Creates the list on first use. Each build appends both arcs and nothing here clears it,
        // so repeated builds keep earlier arcs in the list.
        if (homeState.progressViews == null) {
            homeState.progressViews = new ArrayList<>();
        }
        homeState.progressViews.add(arcView);
        // The second arc is 360 - 25 = 335 wide. arcHeight / 9 is integer division before the
        // float conversion, so the start is 20.0 and the end is 180 - 30 = 150.0.
        int arcWidth1 = arcWidth - arcWidth / 14;
        float arcStart = arcHeight / 9;
        float arcEnd = arcHeight - arcHeight / 6;
        View arcView1 = new ProgressArcView(context5, arcWidth1, arcHeight, animationEnabled, arcStart, arcEnd, 1);
        ViewGroup.MarginLayoutParams params7 = new RelativeLayout.LayoutParams(arcWidth1, arcHeight);
        arcView1.setLayoutParams(params7);
        // The left margin is a twenty-fifth of the panel width: 14 px.
        params7.setMargins(arcWidth / 25, 0, 0, 0);
        arcView1.setBackgroundColor(0);
        group.addView(arcView1);
        HomeState homeState1 = Launcher.homeState;
        if (homeState1.progressViews == null) {
            homeState1.progressViews = new ArrayList<>();
        }
        homeState1.progressViews.add(arcView1);
        // group is the arc panel itself, so this adds the panel with both arcs inside it.
        root6.addView(group);

        ViewGroup root7 = this.rootLayout;
        Launcher launcher11 = Launcher.instance;
        int bottomTextWidth = launcher11.screenWidth / 3;
        Context context6 = this.context;
        Launcher launcher12 = Launcher.instance;
        int margin12 = launcher12.margin;
        // The y comes from MathUtils.scaleAdd over the screen height with 3, 4 and step. The size
        // matches the top text: a third of the width by a twentieth of the height.
        int bottomTextY = MathUtils.scaleAdd(launcher12.screenHeight, 3, 4, step);
        Launcher launcher13 = Launcher.instance;
        int bottomTextHeight = launcher13.screenHeight / 20;
        String color6 = launcher13.getThemeColor();
        Launcher launcher14 = Launcher.instance;
        Typeface typeface7 = launcher14.getTypeface();
        PrefsStore prefsStore3 = prefs;
        ConditionView bottomText = new ConditionView(context6, bottomTextWidth, bottomTextHeight, color6, typeface7, prefsStore3, 0);
        int bottomTextHeight1 = Launcher.instance.screenHeight / 20;
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(bottomTextWidth, bottomTextHeight1);
        bottomText.setLayoutParams(params8);
        params8.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int halfMargin1 = margin12 / 2;
        bottomText.setPadding(halfMargin1, 0, halfMargin1, 0);
        bottomText.setY(bottomTextY);
        bottomText.setGravity(Gravity.CENTER);
        // Plain transparent, where the top text uses the theme hue at zero alpha.
        bottomText.setBackgroundColor(0);
        Launcher.homeState.registerTextView(bottomText);
        root7.addView(bottomText);

        // Settings button
        ViewGroup root8 = this.rootLayout;
        Launcher launcher15 = Launcher.instance;
        // The settings button is an eighth of the width square (135 px). It is aligned right, then
        // moved left by margin * 5 / 2 in integer maths (75 px) and down by two margins.
        int settingsSize = launcher15.screenWidth / 8;
        int margin15 = launcher15.margin;
        int settingsX = margin15 * 5 / 2;
        String color7 = launcher15.getThemeColor();
        int margin16 = Launcher.instance.margin;
        IconView settingsButton = new IconView(settingsSize, settingsSize, 1, context, color7);
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
        settingsButton.setLayoutParams(params9);
        params9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        settingsButton.setBackgroundColor(0);
        settingsButton.setX(-settingsX);
        settingsButton.setY(margin15 * 2);
        Launcher.homeState.registerView(settingsButton);
        // The icon has the button's size, with two margins of padding on every side, so the
        // drawable fills 135 - 120 = 15 px for margin 30.
        int settingsPadding = margin16 * 2;
        ImageView settingsIcon = new ImageView(context);
        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(settingsSize, settingsSize);
        params10.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsIcon.setLayoutParams(params10);
        settingsIcon.setBackgroundColor(0);
        settingsIcon.setPadding(settingsPadding, settingsPadding, settingsPadding, settingsPadding);
        settingsButton.addView(settingsIcon);
        settingsIcon.setImageResource(R.drawable.settings);
        // Click code 6. The label, back button, dock button, arrow, overlay and frame use codes 0
        // to 5.
        settingsButton.setOnClickListener(new HomeClickListener(this, 6));
        root8.addView(settingsButton);

        Context context7 = this.context;
        Launcher launcher16 = Launcher.instance;
        int width16 = launcher16.screenWidth;
        int margin17 = launcher16.margin;
        String color8 = launcher16.getThemeColor();
        ViewGroup root9 = this.rootLayout;
        RelativeLayout clockHolder = new RelativeLayout(context7);
        // The holder for the digital clock is a fifth by an eighth of the width (216 x 135),
        // centred horizontally and two margins down.
        int clockWidth = width16 / 5;
        int clockHeight = width16 / 8;
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        clockHolder.setLayoutParams(params11);
        params11.addRule(RelativeLayout.CENTER_HORIZONTAL);
        clockHolder.setBackgroundColor(0);
        clockHolder.setY(margin17 * 2);
        root9.addView(clockHolder);
        // The analog dial is a third of the width square: 360 px.
        int dialSize = width16 / 3;
        Typeface typeface8 = Launcher.instance.getTypeface();
        AlarmWidgetView dial = new AlarmWidgetView(context7);
        dial.detached = false;
        dial.handAngles = new float[3];
        dial.attached = false;
        dial.color = color8;
        dial.typeface = typeface8;
        // Sizes and drawing tools are filled only for a non-zero size. With a step of 360 / 40 =
        // 9, the stroke is 9, padding 18, thick width 27, hand lengths 36, 54 and 72, inner
        // padding 4, centre 180 and radius 176.
        if (dialSize != 0) {
            dial.width = dialSize;
            dial.height = dialSize;
            int dialStep = dialSize / 40;
            dial.strokeWidth = dialStep;
            dial.padding = dialStep * 2;
            dial.thickWidth = dialStep * 3;
            dial.secondHandLength = dialStep * 4;
            dial.minuteHandLength = dialStep * 6;
            dial.hourHandLength = dialStep * 8;
            int halfStep = dial.innerPadding = dialStep / 2;
            int dialCenter = dialSize / 2;
            dial.centerX = dialCenter;
            dial.centerY = dialCenter;
            dial.radius = dialCenter - halfStep;
            dial.hourPath = new Path();
            dial.arcBounds = new RectF();
            dial.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dial.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // SimpleDateFormat patterns "s", "m" and "h" give the second, the minute and the
            // 12-hour hour, each without a leading zero.
            dial.secondFormat = new SimpleDateFormat("s");
            dial.minuteFormat = new SimpleDateFormat("m");
            dial.hourFormat = new SimpleDateFormat("h");
        }
        dial.setOnTouchListener(new WidgetTapListener(dial, context7, dialSize, dialSize, context7, 2));
        RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(dialSize, dialSize);
        dial.setLayoutParams(params12);
        params12.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dial.setBackgroundColor(0);
        Launcher.homeState.registerView(dial);
        // Horizontally centred by its rule, and placed a seventh of the screen height down: 334
        // px.
        dial.setY(Launcher.instance.screenHeight / 7);
        root9.addView(dial);
        Launcher launcher17 = Launcher.instance;
        // The dial scales linearly from 0 to full size over 400 ms, around its centre
        // (screenWidth/6, screenWidth/6) in its own coordinates. For a 1080 px width that pivot is
        // (180, 180).
        int pivotX = launcher17.screenWidth / 6;
        float pivotY = pivotX;
        Animation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, pivotX, pivotY);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(400L);
        dial.startAnimation(scaleAnimation);
        Typeface typeface9 = Launcher.instance.getTypeface();
        // The clock takes the holder's full size.
        ClockView clockView = new ClockView(clockWidth, clockHeight, context, typeface9);
        clockView.setLayoutParams(new RelativeLayout.LayoutParams(clockWidth, clockHeight));
        clockView.setBackgroundColor(0);
        Launcher.homeState.clockView = clockView;
        clockHolder.addView(clockView);

        // Decorative edge shapes
        Context context8 = this.context;
        Launcher launcher18 = Launcher.instance;
        int width18 = launcher18.screenWidth;
        int margin18 = launcher18.margin;
        String color9 = launcher18.getThemeColor();
        ViewGroup root10 = this.rootLayout;
        // The edge shapes are a twentieth of the width by a third of the height (54 x 780). This
        // one sits bottom-left and the matching one bottom-right.
        int edgeWidth = width18 / 20;
        int edgeHeight = Launcher.instance.screenHeight / 3;
        ShapeView leftEdge = new ShapeView(edgeWidth, edgeHeight, 0, context8, color9);
        int edgeHeight1 = Launcher.instance.screenHeight / 3;
        RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(edgeWidth, edgeHeight1);
        leftEdge.setLayoutParams(params13);
        params13.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        leftEdge.setBackgroundColor(0);
        root10.addView(leftEdge);
        Launcher.homeState.registerView(leftEdge);
        int sideWidth = width18 / 10;
        int sideHeight = Launcher.instance.screenHeight / 2;
        // The side strips are a tenth of the width by half the height (108 x 1170). With no rules,
        // this one sits at the top-left.
        StatusIconView leftSide = new StatusIconView(sideWidth, sideHeight, 2, context8, color9);
        int sideHeight1 = Launcher.instance.screenHeight / 2;
        leftSide.setLayoutParams(new RelativeLayout.LayoutParams(sideWidth, sideHeight1));
        leftSide.setBackgroundColor(0);
        root10.addView(leftSide);
        Launcher.homeState.registerView(leftSide);
        int cornerHeight = Launcher.instance.screenHeight / 3;
        ShapeView rightEdge = new ShapeView(edgeWidth, cornerHeight, 0, context8, color9);
        int cornerHeight1 = Launcher.instance.screenHeight / 3;
        RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(edgeWidth, cornerHeight1);
        rightEdge.setLayoutParams(params14);
        params14.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightEdge.setBackgroundColor(0);
        root10.addView(rightEdge);
        Launcher.homeState.registerView(rightEdge);
        int rightSideHeight = Launcher.instance.screenHeight / 2;
        // The right side strip uses GlyphView with code 3, where the left one uses StatusIconView
        // with code 2.
        GlyphView rightSide = new GlyphView(sideWidth, rightSideHeight, 3, context8, color9);
        int rightSideHeight1 = Launcher.instance.screenHeight / 2;
        RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(sideWidth, rightSideHeight1);
        rightSide.setLayoutParams(params15);
        params15.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightSide.setBackgroundColor(0);
        root10.addView(rightSide);
        Launcher.homeState.registerView(rightSide);
        int topShapeWidth = width18 / 2;
        // The top shape is half the width wide and 80 percent of a margin tall (24 px for margin
        // 30).
        int topShapeHeight = margin18 * 80 / 100;
        ShapeView topShape = new ShapeView(topShapeWidth, topShapeHeight, 4, context8, color9);
        RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(topShapeWidth, topShapeHeight);
        topShape.setLayoutParams(params16);
        params16.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int halfMargin2 = margin18 / 2;
        topShape.setY(halfMargin2);
        // Right-aligned, then moved left by a tenth of the width less half a margin: -108 + 15 =
        // -93 px.
        topShape.setX(-width18 / 10 + halfMargin2);
        topShape.setBackgroundColor(Color.parseColor("#00" + Launcher.instance.getThemeColor()));
        root10.addView(topShape);
        Launcher.homeState.registerView(topShape);

        // Rotated label on the left side
        Context context9 = this.context;
        Launcher launcher19 = Launcher.instance;
        int width19 = launcher19.screenWidth;
        // The label box is 40 percent by a tenth of the width (432 x 108) before rotation.
        int labelWidth = width19 * 40 / 100;
        int labelHeight = width19 / 10;
        Typeface typeface10 = Launcher.instance.getTypeface();
        LabelView label = new LabelView(labelWidth, labelHeight, 0, context9, typeface10);
        int width20 = Launcher.instance.screenWidth;
        int labelWidth1 = width20 * 40 / 100;
        int labelHeight1 = width20 / 10;
        RelativeLayout.LayoutParams params17 = new RelativeLayout.LayoutParams(labelWidth1, labelHeight1);
        label.setLayoutParams(params17);
        params17.addRule(RelativeLayout.CENTER_VERTICAL);
        label.setGravity(Gravity.CENTER);
        // The unary minus is applied before the multiply, which gives the same value: -2340 * 20 /
        // 100 = -468.
        int labelOffset = -Launcher.instance.screenHeight * 20 / 100;
        // Moved from the vertical centre by half a step plus that offset: 19 - 468 = -449 px.
        label.setY(step / 2 + labelOffset);
        Launcher launcher20 = Launcher.instance;
        int labelShift = -launcher20.screenWidth / 7;
        label.setX(MathUtils.scaleAdd(launcher20.margin, 5, 4, labelShift));
        // A -90 degree rotation turns the label about its centre to read upward. The x and y above
        // place the unrotated box, so the turned text lands along the left side.
        label.setRotation(-90.0F);
        label.setBackgroundColor(0);
        this.rootLayout.addView(label);
        Launcher.homeState.registerView(label);
        label.setOnClickListener(new HomeClickListener(this, 0));

        // A screen-sized layer added after the decorative views, so slots 4 to 6 that
        // addAppShortcuts adds here are drawn over them.
        contentLayout = new RelativeLayout(context);
        Launcher launcher21 = Launcher.instance;
        int width21 = launcher21.screenWidth;
        int height21 = launcher21.screenHeight;
        RelativeLayout.LayoutParams params18 = new RelativeLayout.LayoutParams(width21, height21);
        contentLayout.setLayoutParams(params18);
        this.rootLayout.addView(contentLayout);
        (backButton = new ImageView(context)).setImageResource(R.drawable.arrow_back);
        int width22 = Launcher.instance.screenWidth;
        // The back button is a ninth by a fifteenth of the width (120 x 72), at x = width / 15 =
        // 72 and y = height / 5 + step = 468 + 39 = 507.
        int backWidth = width22 / 9;
        int backHeight = width22 / 15;
        RelativeLayout.LayoutParams params19 = new RelativeLayout.LayoutParams(backWidth, backHeight);
        backButton.setLayoutParams(params19);
        backButton.setBackgroundColor(0);
        backButton.setX(Launcher.instance.screenWidth / 15);
        backButton.setY(Launcher.instance.screenHeight / 5 + step);
        this.rootLayout.addView(backButton);
        backButton.setOnClickListener(new HomeClickListener(this, 1));

        // Dock
        Context context10 = this.context;
        Launcher launcher22 = Launcher.instance;
        int barWidth = launcher22.screenWidth;
        // The bar is 10 percent of the height, the same as the dock layout set at the start.
        int barHeight = launcher22.screenHeight * 10 / 100;
        String color10 = launcher22.getThemeColor();
        bottomBar = new GlyphView(barWidth, barHeight, 0, context10, color10);
        Launcher launcher23 = Launcher.instance;
        int barWidth1 = launcher23.screenWidth;
        int barHeight1 = launcher23.screenHeight * 10 / 100;
        RelativeLayout.LayoutParams params20 = new RelativeLayout.LayoutParams(barWidth1, barHeight1);
        bottomBar.setLayoutParams(params20);
        bottomBar.setBackgroundColor(0);
        params20.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Index 0 puts the bar beneath the dock's existing children and beneath the dock button
        // and arrow added next.
        dockLayout.addView(bottomBar, 0);
        Launcher.homeState.registerView(bottomBar);
        Context context11 = this.context;
        Launcher launcher24 = Launcher.instance;
        int width24 = launcher24.screenWidth;
        int dockButtonWidth = width24 / 5;
        int dockButtonHeight = width24 / 15;
        String color11 = launcher24.getThemeColor();
        Typeface typeface11 = Launcher.instance.getTypeface();
        // The dock button is a fifth by a fifteenth of the width (216 x 72), centred in the dock
        // and moved down by one margin.
        AppTileView dockButton = new AppTileView(dockButtonWidth, dockButtonHeight, context11, typeface11, color11);
        int width25 = Launcher.instance.screenWidth;
        int dockButtonWidth1 = width25 / 5;
        int dockButtonHeight1 = width25 / 15;
        RelativeLayout.LayoutParams params21 = new RelativeLayout.LayoutParams(dockButtonWidth1, dockButtonHeight1);
        dockButton.setLayoutParams(params21);
        params21.addRule(RelativeLayout.CENTER_IN_PARENT);
        dockButton.setGravity(Gravity.CENTER);
        dockButton.setY(Launcher.instance.margin);
        dockLayout.addView(dockButton);
        dockButton.setBackgroundColor(0);
        Launcher.homeState.registerView(dockButton);
        dockButton.setOnClickListener(new HomeClickListener(this, 2));
        ImageView arrowDown = new ImageView(context);
        arrowDown.setImageResource(R.drawable.arrow_down);
        int width26 = Launcher.instance.screenWidth;
        int arrowWidth = width26 / 9;
        int arrowHeight = width26 / 15;
        RelativeLayout.LayoutParams params22 = new RelativeLayout.LayoutParams(arrowWidth, arrowHeight);
        arrowDown.setLayoutParams(params22);
        // Turning arrow_down by 180 degrees makes it point up. The only rule it gets is horizontal
        // centring, so it sits at the top of the dock.
        arrowDown.setRotation(-180.0F);
        params22.addRule(RelativeLayout.CENTER_HORIZONTAL);
        arrowDown.setBackgroundColor(0);
        dockLayout.addView(arrowDown);
        arrowDown.setOnClickListener(new HomeClickListener(this, 3));

        ViewGroup root11 = this.rootLayout;
        Context context12 = this.context;
        Launcher launcher25 = Launcher.instance;
        int width27 = launcher25.screenWidth;
        int height27 = launcher25.screenHeight;
        int margin27 = launcher25.margin;
        // Added last, so the overlay draws above every other root child. The margin passed in is
        // Launcher's own, so all overlay spacing uses one value.
        root11.addView(buildMusicOverlay(width27, height27, margin27, context12, Launcher.instance.getThemeColor()));
        // The slide-in starts one screen width to the left and moves to 0 over 200 ms at constant
        // speed.
        float startX = -Launcher.instance.screenWidth;
        Animation slideIn = new TranslateAnimation(startX, 0.0F, 0.0F, 0.0F);
        slideIn.setInterpolator(new LinearInterpolator());
        slideIn.setDuration(200L);
        musicOverlay.startAnimation(slideIn);
        // Runs last because it needs both contentLayout and bottomBar.
        addAppShortcuts();
        return this.rootLayout;
    }

    /**
     * Builds the music overlay and stores it in musicOverlay; buildHomeLayout animates that field
     * right after this returns. It also moves the player views reached through musicHolder into
     * the new overlay. musicHolder must be set beforehand, and its musicPlayerView must hold a
     * MusicPlayerView or the casts throw ClassCastException. The margin parameter only feeds the offsets from
     * doubleMargin and negativeMargin and the repeat button X. Every other spacing reads
     * Launcher.instance.margin, so passing a different value moves only part of the layout.
     */
    public final RelativeLayout buildMusicOverlay(int width, int height, int margin, Context context, String color) {
        // Music player overlay, hidden until opened
        musicOverlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        musicOverlay.setLayoutParams(params);
        musicOverlay.setBackgroundColor(0);
        // The overlay takes no space and is not drawn until it is made visible.
        musicOverlay.setVisibility(View.GONE);
        // Click code 4 on the overlay background. The frame gets code 5.
        musicOverlay.setOnClickListener(new HomeClickListener(this, 4));
        // The frame is three quarters of the width by half the height (810 x 1170). It is centred
        // horizontally, then moved down a sixth of the height (390.0, float division) and right by
        // two margins.
        int frameWidth = width - width / 4;
        int frameHeight = height / 2;
        GlyphView frame = new GlyphView(frameWidth, frameHeight, 1, context, color);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
        frame.setLayoutParams(params1);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frame.setBackgroundColor(0);
        frame.setY(height / 6.0F);
        int doubleMargin = margin * 2;
        float offset = doubleMargin;
        frame.setX(offset);
        musicOverlay.addView(frame);
        Launcher.homeState.registerView(frame);
        frame.setOnClickListener(new HomeClickListener(this, 5));
        int cornerWidth;
        int cornerHeight;
        // The corner pieces are half the frame width by a sixth of its height (405 x 195).
        // buttonWidth is the same value as cornerWidth, and both are reused below as the sizes of
        // the list, play and control buttons.
        ShapeView topCorner = new ShapeView(cornerWidth = frameWidth / 2, cornerHeight = frameHeight / 6, 1, context, color);
        int buttonWidth;
        topCorner.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth = cornerWidth, cornerHeight));
        topCorner.setBackgroundColor(0);
        topCorner.setX(offset);
        // The top corner sits two margins in from the frame's top-left.
        topCorner.setY(offset);
        frame.addView(topCorner);
        Launcher.homeState.registerView(topCorner);
        ShapeView bottomCorner = new ShapeView(buttonWidth, cornerHeight, 1, context, color);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(buttonWidth, cornerHeight);
        bottomCorner.setLayoutParams(params2);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomCorner.setBackgroundColor(0);
        int negativeMargin = -margin;
        // The bottom corner is aligned to the frame's bottom-right, pulled two margins up and
        // left, and rotated 180 degrees about its centre so it mirrors the top corner.
        float cornerOffset = negativeMargin * 2;
        bottomCorner.setX(cornerOffset);
        bottomCorner.setY(cornerOffset);
        bottomCorner.setRotation(180.0F);
        frame.addView(bottomCorner);
        Launcher.homeState.registerView(bottomCorner);
        View playerView = (MusicPlayerView) musicHolder.musicPlayerView;
        // The player spans the screen width and matches the overlay height, centred.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1);
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerView.setLayoutParams(params3);
        playerView.setBackgroundColor(0);
        // A view with a parent cannot be added to a second one, and addView would throw
        // IllegalStateException. Detaching first lets repeated builds move the same player into
        // each new overlay.
        if (playerView.getParent() != null) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        musicOverlay.addView(playerView);
        View musicBaseView = ((MusicPlayerView) musicHolder.musicPlayerView).getMusicBaseView();
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(-1, -1);
        params4.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The base view and the song-list back view are both stretched to their parent and
        // centred. Only the base view's background is cleared.
        musicBaseView.setLayoutParams(params4);
        musicBaseView.setBackgroundColor(0);
        View musicSongListBackView = ((MusicPlayerView) musicHolder.musicPlayerView).getMusicSongListBackView();
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(-1, -1);
        params5.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicSongListBackView.setLayoutParams(params5);
        int screenHeight = Launcher.instance.screenHeight;
        // The album button is a ninth of the screen height square (260 px).
        int albumSize = screenHeight / 9;
        ((MusicPlayerView) musicHolder.musicPlayerView).getAlbumButtonView().removeAllViews();
        // The container was emptied just before, so a rebuild replaces the shape and note instead
        // of stacking new ones over old ones.
        RelativeLayout albumButtonView = ((MusicPlayerView) musicHolder.musicPlayerView).getAlbumButtonView();
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(albumSize, albumSize);
        albumButtonView.setLayoutParams(params6);
        params6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centred both ways by the rules, then moved down a twelfth of the overlay height (195)
        // and left eleven margins (330).
        albumButtonView.setY(height / 12);
        albumButtonView.setX(negativeMargin * 11);
        params6.addRule(RelativeLayout.CENTER_VERTICAL);
        ShapeView albumShape = new ShapeView(albumSize, albumSize, 1, context, color);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(-1, -1);
        albumShape.setLayoutParams(params7);
        params7.addRule(RelativeLayout.CENTER_IN_PARENT);
        albumButtonView.addView(albumShape);
        Launcher.homeState.registerView(albumShape);
        albumShape.setBackgroundColor(0);
        int margin1 = Launcher.instance.margin;
        // margin - margin / 2 rounds half a margin up: 15 for 30, 16 for 31.
        int notePadding = margin1 - margin1 / 2;
        Context appContext;
        ImageView noteView = new ImageView(appContext = this.context);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(-1, -1);
        noteView.setLayoutParams(params8);
        params8.addRule(RelativeLayout.CENTER_IN_PARENT);
        noteView.setImageResource(R.drawable.music_node);
        noteView.setPadding(notePadding, notePadding, notePadding, notePadding);
        noteView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        noteView.setAdjustViewBounds(true);
        albumShape.addView(noteView);
        Launcher launcher = Launcher.instance;
        int screenWidth = launcher.screenWidth;
        int halfWidth = screenWidth / 2;
        TextView songNameView = ((MusicPlayerView) musicHolder.musicPlayerView).getSongNameView();
        int nameWidth;
        int nameHeight;
        // Name boxes are 45 percent of the screen width (540 * 90 / 100 = 486) by a twentieth of
        // it (54). The singer box reuses these numbers.
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(nameWidth = halfWidth * 90 / 100, nameHeight = halfWidth / 10);
        songNameView.setLayoutParams(params9);
        int margin3 = Launcher.instance.margin;
        params9.setMargins(margin3, 0, margin3, 0);
        songNameView.setTextColor(Color.WHITE);
        int margin4 = Launcher.instance.margin;
        // The left padding is a margin plus a fifth of one (36 px), and the right padding is one
        // margin.
        songNameView.setPadding(margin4 / 5 + margin4, 0, margin4, 0);
        songNameView.setTypeface(Launcher.instance.getTypeface());
        params9.addRule(RelativeLayout.CENTER_VERTICAL);
        songNameView.setX(Launcher.instance.margin * 15);
        int negativeHeight = -height;
        // Both names are vertically centred, then moved up. The song goes up an eighth of the
        // height (-292) and the singer a twelfth (-195), so the singer line sits below the song
        // line. Both are 15 margins (450 px) in from the left.
        songNameView.setY(negativeHeight / 8);
        songNameView.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView singerNameView = ((MusicPlayerView) musicHolder.musicPlayerView).getSingerNameView();
        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(nameWidth, nameHeight);
        singerNameView.setLayoutParams(params10);
        int margin5 = Launcher.instance.margin;
        params10.setMargins(margin5, 0, margin5, 0);
        singerNameView.setTextColor(Color.WHITE);
        singerNameView.setGravity(Gravity.CENTER_HORIZONTAL);
        int margin6 = Launcher.instance.margin;
        singerNameView.setPadding(margin6 / 5 + margin6, 0, margin6, 0);
        singerNameView.setTypeface(Launcher.instance.getTypeface());
        params10.addRule(RelativeLayout.CENTER_VERTICAL);
        singerNameView.setY(negativeHeight / 12);
        singerNameView.setX(Launcher.instance.margin * 15);
        singerNameView.setGravity(Gravity.CENTER_HORIZONTAL);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongsListButtonView().removeAllViews();
        // Emptied just before being refilled, as with the album button. It is sized like a corner
        // piece (405 x 195) and placed five margins in and two margins plus a sixth of the height
        // down (60 + 390 = 450).
        RelativeLayout songsListButtonView = ((MusicPlayerView) musicHolder.musicPlayerView).getSongsListButtonView();
        LayoutUtils.setSize(buttonWidth, cornerHeight, songsListButtonView);
        songsListButtonView.setX(Launcher.instance.margin * 5);
        Launcher launcher2 = Launcher.instance;
        int sixthHeight = launcher2.screenHeight / 6;
        songsListButtonView.setY(launcher2.margin * 2 + sixthHeight);
        Launcher launcher3 = Launcher.instance;
        String color1 = launcher3.getThemeColor();
        ViewGroup group = ShapeFactory.createRoundedLayout(appContext, buttonWidth, cornerHeight, color1);
        songsListButtonView.addView(group);
        // The playlist icon fills the rounded layout, with one and a half margins of padding (45
        // px).
        int listPadding = Launcher.instance.margin * 3 / 2;
        ImageView listIcon = new ImageView(appContext);
        listIcon.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        listIcon.setImageResource(R.drawable.playlist);
        listIcon.setPadding(listPadding, listPadding, listPadding, listPadding);
        group.addView(listIcon);
        Launcher launcher4 = Launcher.instance;
        int iconPadding = launcher4.margin * 3 / 2;
        int screenWidth2 = launcher4.screenWidth;
        // The small round shape for previous and next is an eleventh of the width (98 px). It is
        // centred in a container a sixth of the frame height square (195 px).
        int smallButtonSize = screenWidth2 / 11;
        ((MusicPlayerView) musicHolder.musicPlayerView).getPreviousButtonView().removeAllViews();
        RelativeLayout previousButtonView = ((MusicPlayerView) musicHolder.musicPlayerView).getPreviousButtonView();
        LayoutUtils.setSize(cornerHeight, cornerHeight, previousButtonView);
        // x = 2m + frameWidth - buttonWidth = 60 + 810 - 405 = 465. For y, half plus a sixth of
        // the height, minus two margins and the button height, gives 1170 + 390 - 60 - 195 = 1305.
        // The buttons then end at 1500, two margins above the frame's bottom at 390 + 1170 = 1560.
        previousButtonView.setX(Launcher.instance.margin * 2 + frameWidth - buttonWidth);
        Launcher launcher5 = Launcher.instance;
        int screenHeight5 = launcher5.screenHeight;
        int sixthHeight5 = screenHeight5 / 6;
        previousButtonView.setY(screenHeight5 / 2 + sixthHeight5 - launcher5.margin * 2 - cornerHeight);
        ShapeView previousShape = new ShapeView(smallButtonSize, smallButtonSize, 1, context, color);
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(smallButtonSize, smallButtonSize);
        previousShape.setLayoutParams(params11);
        params11.addRule(RelativeLayout.CENTER_IN_PARENT);
        previousButtonView.addView(previousShape);
        Launcher.homeState.registerView(previousShape);
        previousShape.setBackgroundColor(0);
        ImageView previousIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(-1, -1);
        previousIcon.setLayoutParams(params12);
        params12.addRule(RelativeLayout.CENTER_IN_PARENT);
        previousIcon.setImageResource(R.drawable.previous);
        previousIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // Index 0 puts the icon behind any later children of the shape.
        previousShape.addView(previousIcon, 0);
        ((MusicPlayerView) musicHolder.musicPlayerView).getPlayButtonView().removeAllViews();
        RelativeLayout playButtonView = ((MusicPlayerView) musicHolder.musicPlayerView).getPlayButtonView();
        LayoutUtils.setSize(buttonWidth, cornerHeight, playButtonView);
        int playBase = Launcher.instance.margin * 2 + frameWidth;
        int quarterFrame = frameWidth / 4;
        // The play button is as wide as a corner piece. It starts a quarter frame (202 in integer
        // maths) before the frame's right end plus two margins: 870 - 202 = 668, on the same row
        // of 1305.
        playButtonView.setX(playBase - quarterFrame);
        Launcher launcher6 = Launcher.instance;
        int screenHeight6 = launcher6.screenHeight;
        int sixthHeight6 = screenHeight6 / 6;
        playButtonView.setY(screenHeight6 / 2 + sixthHeight6 - launcher6.margin * 2 - cornerHeight);
        Launcher launcher7 = Launcher.instance;
        String color3 = launcher7.getThemeColor();
        ViewGroup group1 = ShapeFactory.createRoundedLayout(appContext, buttonWidth, cornerHeight, color3);
        playButtonView.addView(group1);
        ImageView playIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(-1, -1);
        playIcon.setLayoutParams(params13);
        params13.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        playIcon.setImageResource(R.drawable.play);
        // The left padding is doubled compared with the other sides, and the icon is aligned to
        // the parent's left.
        playIcon.setPadding(iconPadding * 2, iconPadding, iconPadding, iconPadding);
        group1.addView(playIcon, 0);
        ((MusicPlayerView) musicHolder.musicPlayerView).getNextButtonView().removeAllViews();
        RelativeLayout nextButtonView = ((MusicPlayerView) musicHolder.musicPlayerView).getNextButtonView();
        LayoutUtils.setSize(cornerHeight, cornerHeight, nextButtonView);
        // The next button moves back a further half small button from the play button's x: 870 -
        // 202 - 49 = 619, on the same row.
        nextButtonView.setX(Launcher.instance.margin * 2 + frameWidth - quarterFrame - smallButtonSize / 2);
        Launcher launcher8 = Launcher.instance;
        int screenHeight8 = launcher8.screenHeight;
        int sixthHeight8 = screenHeight8 / 6;
        nextButtonView.setY(screenHeight8 / 2 + sixthHeight8 - launcher8.margin * 2 - cornerHeight);
        ShapeView nextShape = new ShapeView(smallButtonSize, smallButtonSize, 1, context, color);
        RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(smallButtonSize, smallButtonSize);
        nextShape.setLayoutParams(params14);
        params14.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextButtonView.addView(nextShape);
        Launcher.homeState.registerView(nextShape);
        nextShape.setBackgroundColor(0);
        ImageView nextIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(-1, -1);
        nextIcon.setLayoutParams(params15);
        params15.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextIcon.setImageResource(R.drawable.next);
        nextIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        nextShape.addView(nextIcon, 0);
        Launcher launcher9 = Launcher.instance;
        int toggleSize = launcher9.screenWidth / 11;
        // The toggles use shapes an eleventh of the width (98 px) and icon padding of three
        // margins (90 px).
        int togglePadding = launcher9.margin * 3;
        ((MusicPlayerView) musicHolder.musicPlayerView).getShuffleButtonView().removeAllViews();
        RelativeLayout shuffleButtonView = ((MusicPlayerView) musicHolder.musicPlayerView).getShuffleButtonView();
        LayoutUtils.setSize(cornerHeight, cornerHeight, shuffleButtonView);
        shuffleButtonView.setX(MathUtils.scaleAdd(toggleSize, 3, 2, Launcher.instance.screenWidth / 5));
        // height / 6 is integer division before the float, so the row sits at 390 + 60 = 450 px.
        float toggleY = height / 6 + doubleMargin;
        shuffleButtonView.setY(toggleY);
        ShapeView shuffleShape = new ShapeView(toggleSize, toggleSize, 1, context, color);
        RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(toggleSize, toggleSize);
        shuffleShape.setLayoutParams(params16);
        params16.addRule(RelativeLayout.CENTER_IN_PARENT);
        shuffleButtonView.addView(shuffleShape);
        Launcher.homeState.registerView(shuffleShape);
        shuffleShape.setBackgroundColor(0);
        ImageView shuffleIcon = new ImageView(appContext);
        shuffleIcon.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        shuffleIcon.setImageResource(R.drawable.shuffel_image);
        shuffleIcon.setPadding(togglePadding, togglePadding, togglePadding, togglePadding);
        shuffleIcon.setAdjustViewBounds(true);
        // This icon goes straight into the 195 px container, not into the round shape, so it draws
        // over the shape with 90 px padding on each side. The repeat icon is placed the same way.
        shuffleButtonView.addView(shuffleIcon);
        ((MusicPlayerView) musicHolder.musicPlayerView).getRepeatButtonView().removeAllViews();
        RelativeLayout repeatButtonView = ((MusicPlayerView) musicHolder.musicPlayerView).getRepeatButtonView();
        LayoutUtils.setSize(cornerHeight, cornerHeight, repeatButtonView);
        int fifthWidth = Launcher.instance.screenWidth / 5;
        // toggleSize * 7 / 2 + width / 5 - margin = 343 + 216 - 30 = 529 px.
        repeatButtonView.setX(toggleSize * 7 / 2 + fifthWidth - margin);
        repeatButtonView.setY(toggleY);
        ShapeView repeatShape = new ShapeView(toggleSize, toggleSize, 1, context, color);
        RelativeLayout.LayoutParams params17 = new RelativeLayout.LayoutParams(toggleSize, toggleSize);
        repeatShape.setLayoutParams(params17);
        params17.addRule(RelativeLayout.CENTER_IN_PARENT);
        repeatButtonView.addView(repeatShape);
        Launcher.homeState.registerView(repeatShape);
        repeatShape.setBackgroundColor(0);
        ImageView repeatIcon = new ImageView(appContext);
        RelativeLayout.LayoutParams params18 = new RelativeLayout.LayoutParams(-1, -1);
        repeatIcon.setLayoutParams(params18);
        params18.addRule(RelativeLayout.CENTER_IN_PARENT);
        repeatIcon.setImageResource(R.drawable.repeate_image);
        repeatIcon.setPadding(togglePadding, togglePadding, togglePadding, togglePadding);
        repeatIcon.setAdjustViewBounds(true);
        repeatButtonView.addView(repeatIcon);
        Launcher launcher10 = Launcher.instance;
        // The seek area is 70 percent of the width (756). The bar is 65 percent of that (491) with
        // a wrap-content height, centred, moved two margins right and up a thirtieth of the height
        // (78 px).
        int seekAreaWidth = launcher10.screenWidth * 70 / 100;
        int seekY = -launcher10.screenHeight / 30;
        int seekWidth = seekAreaWidth * 65 / 100;
        RelativeLayout.LayoutParams params19 = new RelativeLayout.LayoutParams(seekWidth, -2);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSeekBarView().setLayoutParams(params19);
        params19.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params19.addRule(RelativeLayout.CENTER_VERTICAL);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSeekBarView().setX(Launcher.instance.margin * 2);
        View seekBarView = ((MusicPlayerView) musicHolder.musicPlayerView).getSeekBarView();
        float seekYF = seekY;
        seekBarView.setY(seekYF);
        // The time labels are a fifth of the seek area wide (151 px) and 100 px tall. They are
        // vertically centred on the same y offset as the seek bar.
        int timeWidth = seekAreaWidth / 5;
        RelativeLayout.LayoutParams params20 = new RelativeLayout.LayoutParams(timeWidth, 100);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setLayoutParams(params20);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setGravity(Gravity.CENTER);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setText("00:00");
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setTextColor(Color.WHITE);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setMaxLines(1);
        // One line with an end ellipsis, so a long time string is cut short instead of wrapping in
        // the narrow box. The start time then goes eleven margins (330 px) in from the left.
        TextView songStartTimeView = ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView();
        TextUtils.TruncateAt at = TextUtils.TruncateAt.END;
        songStartTimeView.setEllipsize(at);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setX(Launcher.instance.margin * 11);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setY(seekYF);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongStartTimeView().setTypeface(Launcher.instance.getTypeface());
        params20.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params21 = new RelativeLayout.LayoutParams(timeWidth, 100);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setLayoutParams(params21);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setGravity(Gravity.CENTER);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setText("00:00");
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setTextColor(Color.WHITE);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setMaxLines(1);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setEllipsize(at);
        View songEndTimeView = ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView();
        Launcher launcher11 = Launcher.instance;
        int endTimeBase = launcher11.screenWidth * 70 / 100;
        // The end time starts two margins past 70 percent of the width: 60 + 756 = 816 px.
        songEndTimeView.setX(launcher11.margin * 2 + endTimeBase);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setY(seekYF);
        ((MusicPlayerView) musicHolder.musicPlayerView).getSongEndTimeView().setTypeface(Launcher.instance.getTypeface());
        params21.addRule(RelativeLayout.CENTER_VERTICAL);
        // The same layout is also kept in the musicOverlay field.
        return musicOverlay;
    }
}
