// Stand-in for the material TabLayout class: a row of tabs, one per pager page, kept in
// step with a t1.i_2 pager in both directions.
package p4;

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
import t1.i_2;

public class k_2 extends LinearLayout {
    public static final class Tab {
        public final View e;

        Tab(View tabView) {
            this.e = tabView;
        }

        /** Puts a custom view into this tab, replacing any earlier one. */
        public Tab b(View customView) {
            ViewGroup group = (ViewGroup) e;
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
    private i_2 pager;
    private int selected = -1;

    public k_2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        indicatorHeight = Math.max(2, Math.round(2 * context.getResources().getDisplayMetrics().density));
        indicatorPaint.setColor(0);
    }

    public void setupWithViewPager(i_2 newPager) {
        removeAllViews();
        tabs.clear();
        selected = -1;
        int count = newPager.getAdapter() == null ? 0 : newPager.getAdapter().c();
        for (int i = 0; i < count; i++) {
            final int index = i;
            FrameLayout tabView = new FrameLayout(getContext());
            tabView.setOnClickListener(v -> newPager.setCurrentItem(index));
            applyRipple(tabView);
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(new Tab(tabView));
        }
        if (pager != newPager) {
            pager = newPager;
            newPager.b(position -> {
                if (pager == newPager) {
                    select(position);
                }
            });
        }
        select(newPager.getCurrentItem());
    }

    public Tab f(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTabRippleColor(ColorStateList color) {
        rippleColor = color;
        for (Tab tab : tabs) {
            applyRipple((FrameLayout) tab.e);
        }
    }

    private void applyRipple(FrameLayout tabView) {
        tabView.setForeground(rippleColor == null ? null : new RippleDrawable(rippleColor, null, null));
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).e.setSelected(i == index);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Tab tab = f(selected);
        if (tab != null) {
            int bottom = getHeight();
            canvas.drawRect(tab.e.getLeft(), bottom - indicatorHeight, tab.e.getRight(), bottom, indicatorPaint);
        }
    }
}
