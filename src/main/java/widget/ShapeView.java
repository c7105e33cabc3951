/*
 * Draws themed vector shapes selected by kind, all coloured from text, a six-digit hex string to
 * which onDraw prepends alpha digits. Kind 0 is a bar, line and dot at the right edge, kind 1 an
 * outline with a cut corner and thick corner brackets, kind 2 a rectangle sized from the laid-out
 * view, kind 3 a trapezoid and kind 4 a line ending in a dot. Any other kind is a rounded
 * rectangle with a vertical gradient. The first constructor stores sizes per kind, and the second
 * builds the gradient kind 5 from the current theme colour. setColor swaps the colour, rebuilding
 * the gradient for unlisted kinds, and repaints only while attached.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.Launcher;

import theming.LabelledView;

public final class ShapeView extends RelativeLayout implements LabelledView {
    public final Paint paint;
    /**
     * Holds a Path for kinds 0 to 4 and a LinearGradient for the gradient kind; onDraw casts it
     * per branch.
     */
    public Object shape;
    public int width, height, unit;
    public String text;

    public boolean attached = false;
    public final int kind;

    public ShapeView(int iconWidth, int iconHeight, int kind, Context context, String text) {
        super(context);
        this.kind = kind;
        switch (kind){
            case 1:
                this.text = text;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();
                // Kind 1 swaps roles: width takes the height, height half the width and unit a
                // thirtieth of the width. onDraw then uses width as the vertical extent and height
                // for horizontal positions.
                width = iconHeight;
                height = iconWidth / 2;
                unit = iconWidth / 30;
                break;
            case 2:
                // Kind 2 leaves width, height and unit at zero; onDraw fills them from the
                // measured view on each draw.
                this.text = "";
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();
                this.text = text;
                break;
            case 3:
                attached = false;
                this.text = text;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();
                width = iconWidth;
                height = iconHeight;
                unit = iconHeight / 30;
                break;
            case 4:
                attached = false;
                this.text = text;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();
                width = iconWidth;
                height = iconHeight;
                // Kind 4 uses a quarter of the height as unit, so a 40-pixel height gives a
                // 10-pixel stroke.
                unit = iconHeight / 4;
                break;
            default:
                // Kind 0 and any unlisted kind land here, with unit a thirtieth of the height.
                attached = false;
                this.text = text;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shape = new Path();
                width = iconWidth;
                height = iconHeight;
                unit = iconHeight / 30;
        }
    }

    public ShapeView(Launcher launcher, int width, int height) {
        super(launcher);
        this.kind = 5;
        this.width = width;
        this.height = height;
        // The colour is read from the static Launcher.instance, which has to be set before this
        // constructor runs.
        text = Launcher.instance.getThemeColor();
        // unit is a sixtieth of the width, so the corner radius 2 * unit is a thirtieth: 600
        // pixels give unit 10 and radius 20.
        unit = width / 60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs straight down from y 0 to height, from opaque black to the theme
        // colour at alpha 80, and mirrors beyond that range.
        shape = new LinearGradient(width, 0, width, height, Color.parseColor("#000000"), Color.parseColor("#80" + text), Shader.TileMode.MIRROR);
    }

    @Override
    public void onAttachedToWindow() {
        // Every branch does the same work; attached is what setColor checks before invalidating.
        switch (kind) {
            case 1:
                super.onAttachedToWindow();
                this.attached = true;
                break;
            case 2:
                super.onAttachedToWindow();
                this.attached = true;
                break;
            case 3:
                super.onAttachedToWindow();
                this.attached = true;
                break;
            case 4:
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
        switch (kind) {
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 2:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 3:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 4:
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
        switch (kind) {
            case 0:
                text = color;
                if (attached)
                    invalidate();
                break;
            case 1:
                text = color;
                if (attached)
                    invalidate();
                break;
            case 2:
                text = color;
                if (attached)
                    invalidate();
                break;
            case 3:
                text = color;
                if (attached)
                    invalidate();
                break;
            case 4:
                text = color;
                if (attached)
                    invalidate();
                break;
            default:
                text = color;
                // Only this branch rebuilds shape, because the gradient takes its colour when it
                // is created.
                shape = new LinearGradient(width, 0, width, height, Color.parseColor("#000000"), Color.parseColor("#80" + color), Shader.TileMode.MIRROR);
                if (attached)
                    invalidate();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (kind) {
            case 0:
                super.onDraw(canvas);
                paint.setStrokeWidth(unit / 6);
                ((Path)shape).reset();
                ((Path)shape).moveTo(width - (unit / 2), height - (5 * unit));
                ((Path)shape).lineTo(width - (3 * unit / 2), height - (4 * unit));
                ((Path)shape).lineTo(width - (3 * unit / 2), height + unit);
                ((Path)shape).lineTo(width - (unit / 2), height + unit);
                ((Path)shape).lineTo(width - (unit / 2), height - (5 * unit));
                paint.setStyle(Paint.Style.FILL);
                // The bar is filled at alpha 8C, then stroked at full opacity; the line and the
                // dot after it keep the stroke colour.
                paint.setColor(Color.parseColor("#8C" + text));
                canvas.drawPath((Path)shape, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#" + text));
                canvas.drawPath((Path)shape, paint);
                ((Path)shape).reset();
                ((Path)shape).moveTo(width - (unit / 2), 0);
                ((Path)shape).lineTo(width - (unit / 2), height - (5 * unit));
                canvas.drawPath((Path)shape, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(width - (unit / 2), unit / 3, unit / 3, paint);
                break;
            case 1:
                super.onDraw(canvas);
                paint.setColor(Color.parseColor("#" + text));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 6);
                ((Path)shape).reset();
                ((Path)shape).moveTo(height / 4, unit / 2);
                ((Path)shape).lineTo(3 * height / 4, unit / 2);
                ((Path)shape).lineTo(3 * height / 4, width - (unit / 2));
                ((Path)shape).lineTo(unit / 2, width - (unit / 2));
                ((Path)shape).lineTo(unit / 2, height / 4);
                ((Path)shape).close();
                canvas.drawPath((Path)shape, paint);
                // The three brackets use a thicker stroke of unit / 2, with legs about 2 units
                // long at the top-right, bottom-right and bottom-left corners.
                paint.setStrokeWidth(unit / 2);
                ((Path)shape).reset();
                ((Path)shape).moveTo((3 * height / 4) - (2 * unit), unit / 2);
                ((Path)shape).lineTo(3 * height / 4, unit / 2);
                ((Path)shape).lineTo(3 * height / 4, 2 * unit);
                canvas.drawPath((Path)shape, paint);
                ((Path)shape).reset();
                ((Path)shape).moveTo(3 * height / 4, width - (2 * unit));
                ((Path)shape).lineTo(3 * height / 4, width - (unit / 2));
                ((Path)shape).lineTo((3 * height / 4) - (2 * unit), width - (unit / 2));
                canvas.drawPath((Path)shape, paint);
                ((Path)shape).reset();
                ((Path)shape).moveTo(2 * unit, width - (unit / 2));
                ((Path)shape).lineTo(unit / 2, width - (unit / 2));
                ((Path)shape).lineTo(unit / 2, width - (2 * unit));
                canvas.drawPath((Path)shape, paint);
                break;
            case 2:
                // Here width gets the view height, unit the view width and height a sixtieth of
                // the view width. A 600 by 120 view gives a rectangle from (2,2) to (600,120)
                // stroked 1 pixel wide.
                width = getHeight();
                unit = getWidth();
                height = unit / 60;
                paint.setColor(Color.parseColor("#000000"));
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(height / 6);
                ((Path)shape).reset();
                ((Path)shape).moveTo(height / 4, height / 4);
                ((Path)shape).lineTo(unit, height / 4);
                ((Path)shape).lineTo(unit, width);
                ((Path)shape).lineTo(height / 4, width);
                ((Path)shape).lineTo(height / 4, height / 4);
                ((Path)shape).close();
                // The stroke in the theme colour is the only drawing done in this branch.
                paint.setColor(Color.parseColor("#" + text));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath((Path)shape, paint);
                break;
            case 3:
                super.onDraw(canvas);
                paint.setStrokeWidth(unit / 6);
                paint.setColor(Color.parseColor("#" + text));
                paint.setStyle(Paint.Style.STROKE);
                ((Path)shape).reset();
                ((Path)shape).moveTo(0, 0);
                ((Path)shape).lineTo(width - unit, 3 * unit);
                ((Path)shape).lineTo(width - unit, height - (3 * unit));
                ((Path)shape).lineTo(0, height);
                // The stroke leaves the left edge open because the path is not closed, while the
                // fill at alpha 8C closes it implicitly.
                canvas.drawPath((Path)shape, paint);
                paint.setColor(Color.parseColor("#8C" + text));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath((Path)shape, paint);
                break;
            case 4:
                super.onDraw(canvas);
                paint.setColor(Color.parseColor("#" + text));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit);
                ((Path)shape).reset();
                ((Path)shape).moveTo(0, height / 2);
                ((Path)shape).lineTo(width, height / 2);
                canvas.drawPath((Path)shape, paint);
                paint.setStyle(Paint.Style.FILL);
                // The dot's radius is 3 units, three quarters of the height, centred a hundredth
                // of the width from the left: height 40 gives radius 30.
                canvas.drawCircle(width / 100, height / 2, 3 * unit, paint);
                break;
            default:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.FILL);
                // shape here is the LinearGradient from the second constructor or from setColor.
                // With a shader set, the paint colour contributes only its alpha, which the
                // six-digit colour leaves opaque.
                paint.setShader((LinearGradient) shape);
                paint.setDither(true);
                paint.setColor(Color.parseColor("#" + text));
                canvas.drawRoundRect(0, 0, width, height, 2 * unit, 2 * unit, paint);
        }
    }
}
