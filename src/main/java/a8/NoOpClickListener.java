/*
 * An empty click handler: a view that has it consumes taps and does nothing.
 */
package a8;

import android.view.View;

/** Swallows a click so it does not reach the views beneath. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
