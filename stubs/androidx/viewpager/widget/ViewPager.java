// Stand-in for the ViewPager library class: shows adapter pages side by side, one screen
// wide each, and moves between them on setCurrentItem or a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    /**
     * This listener has only onPageSelected; the library's listener also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private PagerAdapter adapter;
    private int current;
    private float downX;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocity;

    public ViewPager(Context context) {
        super(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (Object item : items) {
                adapter.destroyItem(this, item);
            }
        }
        items.clear();
        adapter = newAdapter;
        if (adapter != null) {
            // Simplest policy: every page is created up front, whatever the offscreen limit.
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                items.add(adapter.instantiateItem(this, i));
            }
        }
        current = clamp(current);
        requestLayout();
        scrollToCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Every page is created up front, so the limit changes nothing. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        // Without an adapter the index is kept as given and clamped once pages exist.
        int target = adapter == null ? Math.max(0, position) : clamp(position);
        boolean changed = target != current;
        current = target;
        // This jumps straight to the page, where the library's setCurrentItem scrolls smoothly to
        // it once the pager has been laid out.
        scrollToCurrent();
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                l.onPageSelected(current);
            }
        }
    }

    private int clamp(int position) {
        int count = items.size();
        return count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void scrollToCurrent() {
        scrollTo(current * pageWidth(), 0);
    }

    /** Page index of a child view, or -1 if it belongs to no page. */
    private int pageOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (adapter.isViewFromObject(child, items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(w, h);
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, h - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l - getPaddingLeft() - getPaddingRight();
        int h = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + Math.max(0, pageOf(child)) * w;
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + h);
        }
        if (!dragging) {
            scrollToCurrent();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfHorizontal(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                if (dragging) {
                    int max = (items.size() - 1) * pageWidth();
                    int x = (int) (current * pageWidth() - (ev.getX() - downX));
                    scrollTo(Math.max(0, Math.min(x, max)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000);
                    float vx = velocity.getXVelocity();
                    float dx = ev.getX() - downX;
                    int target = current;
                    if (dx < -pageWidth() / 3f || vx < -minFlingVelocity) {
                        target = current + 1;
                    } else if (dx > pageWidth() / 3f || vx > minFlingVelocity) {
                        target = current - 1;
                    }
                    dragging = false;
                    setCurrentItem(target);
                }
                velocity.recycle();
                velocity = null;
                return true;
            default:
                return true;
        }
    }

    private void startDragIfHorizontal(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (!dragging && !items.isEmpty() && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Start from the finger's current spot so the page does not jump by the slop.
            downX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
