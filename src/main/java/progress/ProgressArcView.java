/*
 * Draws half of an oval outline, with the sweep scaled by progress. The constructor either leaves
 * progress at 1 or runs an animator that raises it from 0 to 1, invalidating the view on every
 * frame.
 */
package progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.ingeniouslauncher.Launcher;

/**
 * An arc in the theme colour spanning start..end: across x for variant 0 (bulging up), down y for
 * variant 1 (bulging left). With animate it grows from nothing over a second, else it is drawn
 * whole at once.
 */
public final class ProgressArcView extends View {
    public final int width, height, variant;
    public final float start, end;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float progress = 1f;

    public ProgressArcView(Context context, int width, int height, boolean animate, float start, float end, int variant) {
        super(context);
        this.width = width;
        this.height = height;
        this.start = start;
        this.end = end;
        this.variant = variant;
        if (animate) {
            // The animation starts here in the constructor, not when the view is attached.
            progress = 0f;
            ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
            grow.setDuration(1000L);
            grow.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            grow.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is integer division: width 120 gives a 2-pixel stroke, and any width under 120
        // gives 1.
        float stroke = Math.max(1, width / 60);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The theme colour is read on every draw.
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        if (variant == 0) {
            // The oval is twice the view height, so only its top half lies in the view. drawArc
            // measures from 3 o'clock clockwise, so starting at 180 sweeps from the left over the
            // top to the right.
            bounds.set(start, stroke, end, 2 * height - stroke);
            canvas.drawArc(bounds, 180, 180 * progress, false, paint);
        } else {
            bounds.set(stroke, start, 2 * width - stroke, end);
            // The oval is twice the view width. Starting at 90, the bottom, the sweep runs up the
            // left side to the top.
            canvas.drawArc(bounds, 90, 180 * progress, false, paint);
        }
    }
}
