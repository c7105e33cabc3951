/*
 * A base touch listener that feeds every event to a GestureDetector and maps flings and double
 * taps to five overridable actions. By default each action passes a code to
 * Launcher.instance.performGestureAction, so Launcher.onCreate must have run first. Subclasses
 * hook in through bindView, called on each ACTION_DOWN, and through handleTouch, called for every
 * event before detection.
 */
package common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lw.ingeniouslauncher.Launcher;

/**
 * Touch listener that turns gestures into actions: swipe up 1, down 2, left 3, right 4, double
 * tap 5. Each action goes to Launcher.performGestureAction unless a subclass overrides it. Every
 * raw event goes to handleTouch, and each press first to bindView.
 */
public abstract class ActionTile implements View.OnTouchListener {
    public final GestureDetector detector;

    public ActionTile(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The down event must be accepted; without it GestureDetector would not report the
                // fling or double tap that follows.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // There is no minimum distance or speed: every fling the detector reports becomes
                // a swipe.
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The larger axis decides the direction, and ties count as vertical: dx -200 with
                // dy 50 is a left swipe.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) onSwipeLeft();
                    else onSwipeRight();
                } else if (dy < 0) {
                    // Screen y grows downward, so a negative dy is an upward swipe.
                    onSwipeUp();
                } else {
                    onSwipeDown();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ActionTile.this.onDoubleTap();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // For the same down event, bindView runs before handleTouch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) bindView();
        handleTouch(event);
        // Because onDown returns true, the down event is always consumed, so the rest of the
        // gesture reaches this listener.
        return detector.onTouchEvent(event);
    }

    public void onSwipeUp() {
        Launcher.instance.performGestureAction(1);
    }

    public void onSwipeDown() {
        Launcher.instance.performGestureAction(2);
    }

    public void onSwipeLeft() {
        Launcher.instance.performGestureAction(3);
    }

    public void onSwipeRight() {
        Launcher.instance.performGestureAction(4);
    }

    public void onDoubleTap() {
        Launcher.instance.performGestureAction(5);
    }

    /**
     * Empty hooks that subclasses may override.
     */
    public void handleTouch(MotionEvent event) {
    }

    public void bindView() {
    }
}
