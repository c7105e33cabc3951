/*
 * Uses ActionTile's default mapping of gestures to launcher actions and overrides none of them.
 */
package app.pages;

import android.content.Context;

import common.ActionTile;

/** Gesture listener of a page or the home background; the gestures go to the launcher. */
public final class SwipeTouchListener extends ActionTile {

    public SwipeTouchListener(Object owner, Context context, int code) {
        // Only the context reaches the gesture detector.
        super(context);
    }
}
