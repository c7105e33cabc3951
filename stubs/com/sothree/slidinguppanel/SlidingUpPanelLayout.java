// Stand-in for the sliding-up-panel library's SlidingUpPanelLayout: child 0 is the main
// content, child 1 a full-size panel that slides up over it from a collapsed strip.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {
    /** The panel states. */
    public enum PanelState {
        /**
         * There are only three states here; the library's enum also has ANCHORED and HIDDEN.
         */
        EXPANDED, COLLAPSED, DRAGGING
    }

    public interface PanelSlideListener {
        /**
         * This listener has only onPanelSlide; the library's listener also has
         * onPanelStateChanged, which this stub never reports.
         */
        void onPanelSlide(View panel, float slideOffset);
    }

    /**
     * Listeners are added straight to this public list, where the library offers
     * addPanelSlideListener.
     */
    public final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    private final int touchSlop;
    private final int minFlingVelocity;
    private int panelHeight;
    private float offset;
    private float downX;
    private float downY;
    private float dragStartOffset;
    private boolean onPanel;
    private boolean dragging;
    private VelocityTracker velocity;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        placePanel();
    }

    /** The panel draws no shadow. */
    public void setShadowHeight(int height) {
    }

    /** Moves the panel to a state at once; DRAGGING is ignored. */
    public void setPanelState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING) {
            return;
        }
        // The panel jumps straight to the end offset, where the library slides it there smoothly.
        setOffset(newState == PanelState.COLLAPSED ? 0f : 1f);
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Distance the panel travels between collapsed and expanded. */
    private int range() {
        return Math.max(0, getHeight() - panelHeight);
    }

    private int panelTop() {
        return Math.round(range() * (1f - offset));
    }

    private void setOffset(float newOffset) {
        offset = Math.max(0f, Math.min(1f, newOffset));
        placePanel();
        View panel = panel();
        synchronized (panelSlideListeners) {
            for (PanelSlideListener l : new ArrayList<>(panelSlideListeners)) {
                l.onPanelSlide(panel, offset);
            }
        }
    }

    private void placePanel() {
        View panel = panel();
        if (panel != null) {
            int top = panelTop();
            panel.layout(0, top, getWidth(), top + getHeight());
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(w, h);
        int cw = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
        placePanel();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfVertical(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return onPanel;
            case MotionEvent.ACTION_MOVE:
                startDragIfVertical(ev);
                if (dragging && range() > 0) {
                    setOffset(dragStartOffset - (ev.getY() - downY) / range());
                }
                return onPanel;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000);
                    float vy = velocity.getYVelocity();
                    boolean expand = vy < -minFlingVelocity || (vy <= minFlingVelocity && offset > 0.5f);
                    dragging = false;
                    setPanelState(expand ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                velocity.recycle();
                velocity = null;
                return true;
            default:
                return onPanel;
        }
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        View panel = panel();
        onPanel = panel != null && ev.getY() >= panel.getTop();
    }

    private void startDragIfVertical(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!dragging && onPanel && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
            dragging = true;
            // Start from the finger's current spot so the panel does not jump by the slop.
            downY = ev.getY();
            dragStartOffset = offset;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
