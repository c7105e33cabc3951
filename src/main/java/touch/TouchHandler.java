/*
 * An ActionTile whose constructor forwards only the context; the view, size and code are dropped.
 */
package touch;

import android.content.Context;
import android.view.View;

import common.ActionTile;

/** Gesture listener of a home widget; the gestures go to Launcher.performGestureAction. */
public final class TouchHandler extends ActionTile {

    public TouchHandler(View view, Context context, int width, int height, int code) {
        super(context);
    }
}
