/*
 * A full-screen dialog with a vertical root: a tab bar a tenth of the screen tall above a pager
 * that fills the rest. Two equal tabs jump the pager to page 0 or 1. iconConfig carries a palette
 * of fourteen hex colours plus the current theme colour and icon padding. SettingsCallback and
 * ThemeColorListener update it alongside prefs. The static currentPage follows every page change
 * and reopens the next screen on the same page.
 */
package u6;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import java.util.Arrays;

import app.pages.MultiPageAdapter;
import core.IconConfig;
import r6.SettingsPageFactory;

/**
 * The theme-colour screen: two tabs over a pager, page 0 the colour grid, page 1 the icon padding
 * slider. Choices are stored at once; back closes it.
 */
public final class IconStylePages extends Dialog {
    // the page shown last, restored when the screen opens again
    public static int currentPage;
    public final Launcher launcher;
    public final LinearLayout parentView;
    // height of the pager, and the side of the colour grid
    public final int height, gridSize;
    public final IconConfig iconConfig = new IconConfig();
    public final ViewPager pager;

    public IconStylePages(Launcher launcher) {
        super(launcher, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.launcher = launcher;
        // Hex strings without '#', the same form as the theme colour stored beside them.
        iconConfig.colors.addAll(Arrays.asList(
                "ffff00", "ffc107", "ff9800", "ff5722", "f44336", "e91e63", "9c27b0",
                "673ab7", "3f51b5", "2196f3", "00bcd4", "009688", "4caf50", "ffffff"));
        iconConfig.themeColor = launcher.getThemeColor();
        iconConfig.iconPadding = launcher.getIconPadding();
        int tabHeight = launcher.screenHeight / 10;
        // On a 2340 px tall screen, the tab bar is 234 and the pager 2106; a width of 1080 gives a
        // 972 px grid.
        height = launcher.screenHeight - tabHeight;
        gridSize = launcher.screenWidth * 90 / 100;
        parentView = new LinearLayout(launcher);
        parentView.setOrientation(LinearLayout.VERTICAL);
        parentView.setBackgroundColor(Color.BLACK);
        LinearLayout tabBar = new LinearLayout(launcher);
        parentView.addView(tabBar, new LinearLayout.LayoutParams(-1, tabHeight));
        pager = new ViewPager(launcher);
        parentView.addView(pager, new LinearLayout.LayoutParams(-1, height));
        int[] labels = {R.string.theme_color, R.string.icon_padding};
        for (int i = 0; i < 2; i++) {
            // A per-iteration copy, because the lambda can capture only an effectively final
            // variable.
            int page = i;
            TextView tab = SettingsPageFactory.text(launcher, launcher.getString(labels[i]), 16);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            // Width 0 with weight 1 splits the bar evenly between the two tabs.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        // The adapter goes in before setCurrentItem, since a ViewPager without an adapter has no
        // page to move to and the restored page would be lost.
        pager.setAdapter(new MultiPageAdapter(this, 0));
        // Static, so it outlives the dialog and holds the page last shown in any instance.
        pager.addOnPageChangeListener(position -> currentPage = position);
        pager.setCurrentItem(currentPage);
        setContentView(parentView);
    }
}
