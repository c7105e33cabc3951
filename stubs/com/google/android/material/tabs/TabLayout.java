// Stand-in for the material TabLayout class: a row of tabs, one per pager page, kept in
// step with a ViewPager in both directions.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public static final class Tab {
        public final View view;

        Tab(View tabView) {
            this.view = tabView;
        }

        /** Puts a custom view into this tab, replacing any earlier one. */
        public Tab setCustomView(View customView) {
            ViewGroup group = (ViewGroup) view;
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            group.removeAllViews();
            group.addView(customView);
            return this;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ColorStateList rippleColor;
    private ViewPager pager;
    private int selected = -1;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        indicatorHeight = Math.max(2, Math.round(2 * context.getResources().getDisplayMetrics().density));
        indicatorPaint.setColor(0);
    }

    public void setupWithViewPager(ViewPager newPager) {
        removeAllViews();
        tabs.clear();
        selected = -1;
        int count = newPager.getAdapter() == null ? 0 : newPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            // Tabs start empty, where the library's setupWithViewPager fills each one with the
            // adapter's page title.
            FrameLayout tabView = new FrameLayout(getContext());
            tabView.setOnClickListener(v -> newPager.setCurrentItem(index));
            applyRipple(tabView);
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(new Tab(tabView));
        }
        if (pager != newPager) {
            pager = newPager;
            newPager.addOnPageChangeListener(position -> {
                if (pager == newPager) {
                    select(position);
                }
            });
        }
        select(newPager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTabRippleColor(ColorStateList color) {
        rippleColor = color;
        for (Tab tab : tabs) {
            applyRipple((FrameLayout) tab.view);
        }
    }

    private void applyRipple(FrameLayout tabView) {
        tabView.setForeground(rippleColor == null ? null : new RippleDrawable(rippleColor, null, null));
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == index);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Tab tab = getTabAt(selected);
        if (tab != null) {
            int bottom = getHeight();
            // The indicator jumps between tabs, where the library animates it and follows the
            // pager as it scrolls.
            canvas.drawRect(tab.view.getLeft(), bottom - indicatorHeight, tab.view.getRight(), bottom, indicatorPaint);
        }
    }
}
