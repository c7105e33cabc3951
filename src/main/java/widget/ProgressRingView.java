/*
 * Draws a three-quarter ring in the theme color, running clockwise from 3 o'clock to 12 o'clock.
 * It fills the segment between that arc and its chord with a translucent tint and then strokes the
 * chord. The constructor fixes the geometry, and setColor is the only setter that changes the
 * drawing.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theming.LabelledView;

public final class ProgressRingView extends RelativeLayout implements LabelledView {

    public final int strokeWidth, centerX, centerY, radius;
    public String color;
    public final RectF bounds;
    public final Paint paint;

    public double angle;
    public float startX, startY, endX, endY;

    public boolean attached = false;

    @Override
    public void setColor(String c){
        color = c;
        if(attached)
            this.invalidate();
    }

    @Override
    public void setTypeface(Typeface tf){}

    @Override
    public void refresh(){}

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // strokeWidth/2 truncates, so a strokeWidth of 11 draws at 5.
        paint.setStrokeWidth(strokeWidth/2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+color));

        bounds.set(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
        canvas.drawArc(bounds, 0, 270, false, paint);

        // With FILL and useCenter false, drawArc fills the region between the 270-degree arc and
        // its chord, here at 0x4D alpha.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D"+color));
        canvas.drawArc(bounds, 0, 270, false, paint);

        // Angle 0 gives (centerX+radius, centerY), the arc's start, and 1.5π gives (centerX,
        // centerY-radius), its end. This line is therefore the chord that bounds the fill.
        angle = 0*Math.PI;
        startX = centerX+radius* (float)Math.cos(angle);
        startY = centerY+radius* (float)Math.sin(angle);
        angle = 1.5f*Math.PI;
        endX = centerX+radius* (float)Math.cos(angle);
        endY = centerY+radius* (float)Math.sin(angle);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#"+color));
        canvas.drawLine(startX,startY, endX,endY, paint);
    }

    public ProgressRingView(int s1, int s2, Context ctx, String c){
        super(ctx);
        color = c;
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // s1 sets the horizontal center; s2 sets the vertical center and the stroke. With s1 = s2
        // = 300 the stroke is 10, the center (150, 150) and the radius 140. color must be six hex
        // digits or parseColor throws while drawing.
        strokeWidth = s2/30;
        centerX = s1/2;
        centerY = s2/2;
        radius = centerX-strokeWidth;
    }


}
