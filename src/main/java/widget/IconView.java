/*
 * Draws one of two small themed icons picked by kind: kind 0 strokes and fills a narrow bar with a
 * line and a dot at the left edge, and every other kind draws a ring around a translucent disc.
 * Colours come from color, a hex string without the leading # to which onDraw prepends alpha
 * digits, so it has to be six hex digits for Color.parseColor to accept it. The constructor fixes
 * size and unit per kind, setColor replaces the colour and repaints only while attached, and the
 * attach callbacks keep that flag current.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theming.LabelledView;
import shape.PolygonPath;

public final class IconView extends RelativeLayout implements LabelledView {
    public Paint paint;
    /**
     * Holds a PolygonPath for kind 1 and a Path for every other kind, so each use casts it.
     */
    public Object shape;
    public int size, unit;
    public String color;

    public boolean attached = false;
    public final int kind;

    public IconView(int iconWidth, int iconHeight, int kind, Context context, String color) {
        super(context);
        this.kind = kind;
        switch(kind){
            case 1:
                // With both sizes zero only the colour and paint are set up, so shape, size and
                // unit keep their default values.
                this.color = color;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                if (iconWidth != 0 || iconHeight != 0) {
                    float hexagonRadius;
                    // For kind 1 size takes the width and unit the height, so the default onDraw
                    // centres the ring at half of each.
                    this.size = iconWidth;
                    this.unit = iconHeight;
                    float frameWidth = (float) iconWidth / 2;
                    float frameHeight = (float) iconHeight / 2;
                    // The radius is 48% of the smaller side, e.g. 100 by 80 gives 38.4.
                    if (iconWidth > iconHeight) {
                        hexagonRadius = iconHeight * 0.48f;
                    } else {
                        hexagonRadius = iconWidth * 0.48f;
                    }

                    // This local shadows the field unit, which keeps the height; the stroke width
                    // set from it is replaced in onDraw by size / 40.
                    int unit = iconWidth / 40;
                    shape = new PolygonPath();
                    ((PolygonPath) shape).addPolygon(frameWidth, frameHeight, hexagonRadius, 6);
                    paint.setStrokeWidth(unit);
                }
                break;
            default:
                attached = false;
                this.color = color;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();
                // Other kinds use the height for size and a thirtieth of it for unit, e.g. height
                // 300 gives unit 10.
                size = iconHeight;
                unit = iconHeight / 30;
        }
    }

    @Override
    public void onAttachedToWindow() {
        switch(kind){
            case 1:
                super.onAttachedToWindow();
                this.attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch(kind){
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
        }
    }

    @Override
    public void setTypeface(Typeface font) {

    }

    @Override
    public void setColor(String color) {
        switch(kind){
            case 1:
                this.color = color;
                // A detached view keeps the new colour and shows it when it is next drawn.
                if (attached)
                    invalidate();
                break;
            default:
                this.color = color;
                if (attached)
                    invalidate();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch(kind){
            case 0:
                super.onDraw(canvas);
                // Integer division makes the stroke unit / 6, 1 pixel for unit 10.
                paint.setStrokeWidth(unit / 6);
                ((Path)shape).reset();
                ((Path)shape).moveTo(unit / 2, size - (5 * unit));
                ((Path)shape).lineTo(3 * unit / 2, size - (4 * unit));
                ((Path)shape).lineTo(3 * unit / 2, size + unit);
                ((Path)shape).lineTo(unit / 2, size + unit);
                ((Path)shape).lineTo(unit / 2, size - (5 * unit));
                paint.setStyle(Paint.Style.FILL);
                // The same bar is filled at alpha 8C and then outlined at full opacity.
                paint.setColor(Color.parseColor("#8C" + color));
                canvas.drawPath((Path)shape, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#" + color));
                canvas.drawPath((Path)shape, paint);
                ((Path)shape).reset();
                ((Path)shape).moveTo(unit / 2, 0);
                ((Path)shape).lineTo(unit / 2, size - (5 * unit));
                canvas.drawPath((Path)shape, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(unit / 2, unit / 3, unit / 3, paint);
                break;
            default:
                super.onDraw(canvas);
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#" + color));
                paint.setStyle(Paint.Style.STROKE);
                // The radius is shortened by one stroke width so the ring, centred on that radius,
                // stays inside a circle of diameter size: size 200 gives stroke 5, radius 95 and
                // centre x 100.
                paint.setStrokeWidth(this.size / 40);
                canvas.drawCircle(size / 2, unit / 2, (size / 2) - (size / 40), paint);
                // The same circle is then filled at alpha 4D inside the ring.
                paint.setColor(Color.parseColor("#4D" + color));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(size / 2, unit / 2, (size / 2) - (size / 40), paint);
        }
    }
}
