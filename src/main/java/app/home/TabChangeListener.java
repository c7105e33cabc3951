/*
 * A page-change listener for the quotes and notes pager. It records the new page in a static
 * field, then repaints both tab icons and the label.
 */
package app.home;

import com.lw.ingeniouslauncher.Launcher;

import androidx.viewpager.widget.ViewPager;
import widget.TabIconView;
import widget.LabelView;

/**
 * Stores the selected tab in SelectedTab.position and recolours the tab icons (only the
 * selected one takes the theme colour) and the label (Quotes or Notes).
 */
public class TabChangeListener implements ViewPager.OnPageChangeListener {
    public final TabIconView quotesIcon, notesIcon;
    public final LabelView label;

    public TabChangeListener(TabIconView quotesIcon, TabIconView notesIcon, LabelView label) {
        this.quotesIcon = quotesIcon;
        this.notesIcon = notesIcon;
        this.label = label;
    }

    @Override
    public void onPageSelected(int position) {
        // The field is written before the repaint, on every selection, including one made in code
        // with setCurrentItem.
        SelectedTab.position = position;
        // All three views get the same theme colour here, whichever page was selected.
        String color = Launcher.instance.getThemeColor();
        quotesIcon.setColor(color);
        notesIcon.setColor(color);
        label.setColor(color);
    }
}
