/*
 * Fills the given layout once, in the constructor, with a translucent black backdrop and a
 * vertical ScrollView holding a four-column GridLayout. Each entry of launcher.appList becomes a
 * cell with its icon and one-line label, in list order. Clicking a cell passes that app's package
 * to IconUtils.launchApp. Apps added to appList later appear only in a newly built panel.
 */
package w4;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.ingeniouslauncher.Launcher;

/** The app drawer: every launchable app, icon and label, four a row; a tap starts the app. */
public final class AppListPanel {
    public final RelativeLayout layout;
    public final GridLayout grid;

    public AppListPanel(RelativeLayout layout) {
        this.layout = layout;
        Launcher launcher = Launcher.instance;
        PackageManager pm = launcher.getPackageManager();
        ScrollView scroll = new ScrollView(launcher);
        scroll.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // The top padding starts the first row dockHeight pixels down.
        scroll.setPadding(0, launcher.dockHeight, 0, 0);
        grid = new GridLayout(launcher);
        grid.setColumnCount(4);
        scroll.addView(grid);
        // Alpha CC is 204 of 255, about 80% opaque black.
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(scroll);
        // A 1080 px screen gives 270 px cells with 135 px icons; integer division drops any
        // remainder pixels at the right edge.
        int cell = launcher.screenWidth / 4;
        for (ResolveInfo app : launcher.appList) {
            LinearLayout item = new LinearLayout(launcher);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            // GridLayout needs its own params type; wrapping the LinearLayout params carries over
            // the cell width and height.
            item.setLayoutParams(new GridLayout.LayoutParams(new LinearLayout.LayoutParams(cell, cell)));
            ImageView icon = new ImageView(launcher);
            icon.setLayoutParams(new LinearLayout.LayoutParams(cell / 2, cell / 2));
            icon.setImageDrawable(app.loadIcon(pm));
            item.addView(icon);
            TextView label = new TextView(launcher);
            label.setText(app.loadLabel(pm));
            label.setTextColor(Color.WHITE);
            label.setSingleLine(true);
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            item.addView(label);
            // The lambda captures this cell's app, so each cell launches its own package.
            item.setOnClickListener(view -> core.IconUtils.launchApp(app.activityInfo.packageName));
            grid.addView(item);
        }
    }
}
