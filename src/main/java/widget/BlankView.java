/*
 * A RelativeLayout whose onDraw adds nothing beyond the default drawing.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

public final class BlankView extends RelativeLayout {

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public BlankView(Context c){
        super(c);
    }
}
