/*
 * A long-press handler that always reports the event as handled.
 */
package app.home;

import android.view.View;

/** Swallows a long click so it does not reach the views beneath. */
public final class LongClickBlocker implements View.OnLongClickListener {
    public LongClickBlocker(int code) {
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long press as handled, so no default long-press action follows.
        return true;
    }
}
