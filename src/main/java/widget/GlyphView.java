/*
 * Paints one of several fixed vector frames and ornaments onto a RelativeLayout, chosen by the
 * integer style passed to the constructor. The constructor derives three scale values (unit,
 * margin and halfWidth) from the given width and height. onDraw builds every shape from those
 * values in integer arithmetic, reusing one Path and one Paint and resetting the path before each
 * shape. The color string is kept in a field and applied at draw time, mostly through
 * ViewUtils.setPaintColor, so setColor only stores it and asks for a redraw while the attach and
 * detach callbacks report the view as attached. All geometry follows the width and height given at
 * construction, not the size the layout later assigns.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import theming.LabelledView;
import util.MathUtils;
import util.ViewUtils;

/**
 * Implements LabelledView; of the three interface methods here, only setColor changes any state.
 */
public final class GlyphView extends RelativeLayout implements LabelledView {
    // Colors
    public String color;

    // Drawing Tools
    public final Path path;
    /**
     * Shared by every shape in onDraw. Style, stroke width and color carry over from one shape to
     * the next unless a branch sets them again, so each branch sets its own values before drawing.
     */
    public final Paint paint;

    // Integers
    public final int width;
    /**
     * Taken from the constructor arguments and used in place of the measured view size for all
     * coordinates.
     */
    public final int height;

    /**
     * Base length for most shapes. It is width / 60 for styles 0, 2, 4 and any unknown style,
     * height / 40 for style 3, and width / 2 for style 1, where it takes the role halfWidth has
     * elsewhere.
     */
    public final int unit;

    // boolean
    public boolean attached = false;

    /**
     * Selects both the metric formulas in the constructor and the drawing branch in onDraw. The
     * two switches group values differently: 4 shares case 0's metrics but draws through onDraw's
     * default branch.
     */
    public final int style;
    /**
     * Equals height / 2 in every style but 1, where it is width / 60 and does the job unit does in
     * the other frames.
     */
    public final int margin;
    /**
     * Equals width / 2, except in style 1, where it is height / 2 and places the side tabs the way
     * margin does elsewhere.
     */
    public final int halfWidth;

    //---------------------------------------------CONSTRUCTOR--------------------------------------------//

    public GlyphView(final int width, final int height, final int which, final Context c, final String color) {
        // The which argument is not range checked: any value outside 0 to 4 gets case 0 metrics
        // here and the default branch in onDraw.
        super(c);

        style = which;

        // Every branch assigns paint, path, color, width, height, unit, halfWidth and margin,
        // because each final field must be definitely assigned exactly once on every path through
        // the constructor.
        switch (style) {
        // Metrics match case 0. The stroke style and width of 1 set here are overwritten when
        // onDraw's default branch sets its own.
        case 4:
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(1F);
            this.path = new Path();
            this.color = color;
            this.width = width;
            this.height = height;
            halfWidth = width / 2;
            margin = height / 2;
            unit = width / 60;
            break;
        case 3:
            this.color = color;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            this.width = width;
            this.height = height;
            // Style 3 scales from height, so a view 400 pixels high gives unit 10.
            unit = height / 40;
            halfWidth = width / 2;
            margin = height / 2;
            break;
        case 2:
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Style.STROKE);
            paint.setStrokeWidth(1F);
            path = new Path();
            this.color = color;
            this.width = width;
            this.height = height;
            halfWidth = width / 2;
            margin = height / 2;
            unit = width / 60;
            break;
        case 1:
            this.color = color;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            this.width = width;
            this.height = height;
            // Style 1 swaps the roles. With width 600 and height 300, unit is 300, halfWidth 150
            // and margin 10: the same numbers style 2 gets for halfWidth, margin and unit at that
            // size.
            unit = width / 2;
            halfWidth = height / 2;
            margin = width / 60;
            break;
        case 0:
        default:
            this.color = color;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            this.width = width;
            this.height = height;
            // Integer division means widths under 60 give unit 0. That collapses most shapes, and
            // setStrokeWidth(0) then draws hairlines.
            unit = width / 60;
            halfWidth = width / 2;
            margin = height / 2;
            break;
        }
    }

    //--------------------------------------------ATTACHED TO WINDOW--------------------------------------//

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets setColor skip invalidate while the view is not in a window.
        attached = true;
    }

    //--------------------------------------ON DETACHED FROM WINDOW---------------------------------------//

    @Override
    public final void onDetachedFromWindow() {
        // Cleared first; from here setColor only records the color, which the next onDraw reads.
        attached = false;
        super.onDetachedFromWindow();
    }

    //-------------------------------------------------DRAW------------------------------------------------//

    @Override
    public final void onDraw(final Canvas canvas) {
        // Branches 0, 1 and 3 call RelativeLayout's onDraw first. Branch 2 does not, and the
        // default branch fills the whole canvas with black before drawing.
        switch (style) {
        case 0:
            super.onDraw(canvas);
            // Reapplied on every draw because the paint is shared. Unit 10 gives a width of 10 / 6
            // = 1 after integer division.
            paint.setStrokeWidth(unit / 6);

            path.reset();
            // Left bar: with width 600 and height 200 (unit 10, margin 100) this traces (5,0),
            // (5,100), (15,110), (15,0). The fill closes the shape, but the outline stays open
            // across the top.
            path.moveTo((unit / 2), 0F);
            path.lineTo((unit / 2), margin);
            path.lineTo(unit * 3 / 2, unit + (margin));
            path.lineTo(unit * 3 / 2, 0);

            paint.setStyle(Style.FILL);
            // Each filled shape is painted twice, first filled using the "#4D" prefix and then
            // outlined with the plain "#" prefix, so the outline sits on top of the fill.
            ViewUtils.setPaintColor(new StringBuilder("#4D"), color, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);

            path.reset();
            // Mirrors the left bar: the x values unit / 2 and unit * 3 / 2 become width - unit / 2
            // and MathUtils.subtractScaled(unit, 3, 2, width).
            path.moveTo(width - (unit / 2), 0F);
            path.lineTo(width - (unit / 2), margin);
            path.lineTo(MathUtils.subtractScaled(unit, 3, 2, width), unit + (margin));
            path.lineTo(MathUtils.subtractScaled(unit, 3, 2, width), 0);

            paint.setStyle(Style.FILL);
            ViewUtils.setPaintColor(new StringBuilder("#4D"), color, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);

            path.reset();
            // Leader line from the bottom of the left bar down to height - unit. The paint is
            // still in STROKE mode with the full color from the last outline, so only a line is
            // drawn: (15,110), (50,190), (225,190) in the example.
            path.moveTo(unit * 3 / 2, unit + (margin));
            path.lineTo(halfWidth / 6, height - unit);
            path.lineTo(halfWidth * 3 / 4, height - unit);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(MathUtils.subtractScaled(unit, 3, 2, width), unit + (margin));
            path.lineTo(width - (halfWidth / 6), height - unit);
            path.lineTo(MathUtils.subtractScaled(halfWidth, 3, 4, width), height - unit);
            canvas.drawPath(path, paint);

            // Dots of radius unit / 3 (3 for unit 10) mark the ends of the two leader lines.
            paint.setStyle(Style.FILL);
            canvas.drawCircle(MathUtils.subtractScaled(halfWidth, 3, 4, width), height - unit, unit / 3, paint);
            canvas.drawCircle(halfWidth * 3 / 4, height - unit, unit / 3, paint);

            paint.setStyle(Style.STROKE);

            path.reset();
            // Left panel spanning x = unit * 5 / 2 to halfWidth / 3 (25 to 100 in the example),
            // with its top at unit / 2. The last lineTo returns to the start, so this outline is
            // closed.
            path.moveTo(unit * 5 / 2, unit / 2);
            path.lineTo(unit * 5 / 2, margin);
            path.lineTo(halfWidth / 6, MathUtils.subtractScaled(unit, 5, 2, height));
            path.lineTo(halfWidth / 3, MathUtils.subtractScaled(unit, 5, 2, height));
            path.lineTo(halfWidth / 3, unit / 2);
            path.lineTo(unit * 5 / 2, unit / 2);
            
            paint.setStyle(Style.FILL);
            ViewUtils.setPaintColor(new StringBuilder("#4D"), color, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);
            
            path.reset();
            // Mirror of the left panel, with each x replaced by its counterpart measured back from
            // width.
            path.moveTo(MathUtils.subtractScaled(unit, 5, 2, width), unit / 2);
            path.lineTo(MathUtils.subtractScaled(unit, 5, 2, width), margin);
            path.lineTo(width - (halfWidth / 6), MathUtils.subtractScaled(unit, 5, 2, height));
            path.lineTo(width - (halfWidth / 3), MathUtils.subtractScaled(unit, 5, 2, height));
            path.lineTo(width - (halfWidth / 3), unit / 2);
            path.lineTo(MathUtils.subtractScaled(unit, 5, 2, width), unit / 2);
            
            paint.setStyle(Style.FILL);
            ViewUtils.setPaintColor(new StringBuilder("#4D"), color, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);
            
            paint.setStyle(Style.FILL);
            // A lone dot at (unit, height - unit), filled with the color left by the last outline
            // pass.
            canvas.drawCircle(unit, height - unit, unit / 3, paint);
            break;
        case 3:
            super.onDraw(canvas);

            // Style 3 strokes first, so this opening polyline is outline only. With width and
            // height 400 (unit 10, margin 200) it runs (5,5), (395,390), (395,200), (15,210).
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            paint.setStrokeWidth(unit / 6);
            
            path.reset();
            path.moveTo((unit / 2), (unit / 2));
            path.lineTo(width - unit / 2, width - unit);
            path.lineTo(width - unit / 2, margin);
            path.lineTo(unit * 3 / 2, unit + (margin));
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(unit * 3 / 2, unit + (margin));
            // Side panel hanging from the polyline's end point, filled using the "#8C" prefix and
            // then outlined. Its lower corners sit at height - margin / 2 and one unit lower (300
            // and 310 in the example).
            path.lineTo((unit / 2), MathUtils.scaleAdd(unit, 3, 2, margin));
            path.lineTo((unit / 2), height - margin / 2);
            path.lineTo(unit * 3 / 2, height - margin / 2 + unit);
            path.lineTo(unit * 3 / 2, unit + (margin));
            
            paint.setStyle(Style.FILL);
            ViewUtils.setPaintColor(new StringBuilder("#8C"), color, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);
            
            path.reset();
            // Final leg from the panel's lower-right corner to the lower-right corner of the view,
            // ending at the dot drawn next. The style is still STROKE from the outline pass.
            path.moveTo(unit * 3 / 2, height - margin / 2 + unit);
            path.lineTo(width - (unit / 2), height - margin / 2 + unit * 2);
            path.lineTo(width - (unit / 2), height - unit / 2);
            canvas.drawPath(path, paint);
            paint.setStyle(Style.FILL);
            canvas.drawCircle(width - unit / 2, height - unit / 2, unit / 3,
                    paint);
            // Second dot, one unit right of the centre and one unit from the top: (210,10) in the
            // example.
            canvas.drawCircle(halfWidth + unit, unit, unit / 3, paint);
            break;
        case 2:
            // Same geometry as the default branch, minus the black background. The frame chamfers
            // the top-left and bottom-right corners by unit * 4: with width 600 and height 300
            // (unit 10) it runs (40,5), (595,5), (595,260), (560,295), (5,295), (5,40) and back to
            // (40,5).
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(unit * 4, unit / 2);
            path.lineTo(width - unit / 2, unit / 2);
            path.lineTo(width - unit / 2, height - unit * 4);
            path.lineTo(width - (unit * 4), height - unit / 2);
            path.lineTo(unit / 2, height - unit / 2);
            path.lineTo(unit / 2, unit * 4);
            path.lineTo(unit * 4, unit / 2);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);
            
            // Heavier strokes (unit / 3, so 3 here) retrace the frame near its four corners as
            // brackets. The two chamfered corners get longer arms that reach unit * 8 along each
            // side.
            paint.setStrokeWidth(unit / 3);
            path.reset();
            path.moveTo(width - (unit * 4), unit / 2);
            path.lineTo(width - unit / 2, unit / 2);
            path.lineTo(width - unit / 2, unit * 4);
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(unit * 4, height - unit / 2);
            path.lineTo(unit / 2, height - unit / 2);
            path.lineTo(unit / 2, height - unit * 4);
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(unit / 2, unit * 8);
            path.lineTo(unit / 2, unit * 4);
            path.lineTo(unit * 4, unit / 2);
            path.lineTo(unit * 8, unit / 2);
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(width - (unit / 2), height - unit * 8);
            path.lineTo(width - (unit / 2), height - unit * 4);
            path.lineTo(width - unit * 4, height - unit / 2);
            path.lineTo(width - unit * 8, height - unit / 2);
            canvas.drawPath(path, paint);

            // The four tabs are filled in the frame color, and FILL ignores the stroke width set
            // next. Top tab in the example: x 375 to 530, between y 5 and 10.
            paint.setStyle(Style.FILL);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(halfWidth + halfWidth / 4, unit / 2);
            path.lineTo(halfWidth + halfWidth / 4 + unit / 2, unit);
            path.lineTo(halfWidth + halfWidth / 4 + halfWidth / 2, unit);
            path.lineTo(halfWidth + halfWidth / 4 + halfWidth / 2 + unit / 2, unit / 2);
            path.lineTo(halfWidth + halfWidth / 4, unit / 2);
            canvas.drawPath(path, paint);

            path.reset();
            // Right tab along the right edge, from margin / 4 to margin * 3 / 4 (37 to 112 for
            // margin 150), unit / 2 deep.
            path.moveTo(width - unit / 2, margin / 4);
            path.lineTo(width - unit, margin / 4 + unit / 2);
            path.lineTo(width - unit, margin * 3 / 4);
            path.lineTo(width - unit / 2, MathUtils.scaleAdd(margin, 3, 4, unit / 2));
            path.lineTo(width - unit / 2, margin / 4);
            canvas.drawPath(path, paint);
            
            path.reset();
            // Left and bottom tabs sit opposite the right and top ones. They are measured back
            // from height, and leftward from halfWidth - halfWidth / 4.
            path.moveTo(unit / 2, height - margin / 4);
            path.lineTo(unit, height - margin / 4 - unit / 2);
            path.lineTo(unit, MathUtils.subtractScaled(margin, 3, 4, height));
            path.lineTo(unit / 2, height - margin * 3 / 4 - unit / 2);
            path.lineTo(unit / 2, height - margin / 4);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(halfWidth - halfWidth / 4, height - unit / 2);
            path.lineTo(halfWidth - halfWidth / 4 - unit / 2, height - unit);
            path.lineTo(halfWidth - halfWidth / 4 - halfWidth / 2, height - unit);
            path.lineTo(halfWidth - halfWidth / 4 - halfWidth / 2 - unit / 2, height - unit / 2);
            path.lineTo(halfWidth - halfWidth / 4, height - unit / 2);
            canvas.drawPath(path, paint);
            break;
        case 1:
            super.onDraw(canvas);
            // Draws style 2's frame, brackets and tabs using the swapped metrics: margin plays
            // unit, unit plays halfWidth and halfWidth plays margin. A 600 by 300 view therefore
            // gets the same coordinates as the style 2 example.
            paint.setStrokeWidth(margin / 6);
            path.reset();
            path.moveTo(margin * 4, margin / 2);
            path.lineTo(width - margin / 2, margin / 2);
            path.lineTo(width - margin / 2, height - margin * 4);
            path.lineTo(width - (margin * 4), height - margin / 2);
            path.lineTo(margin / 2, height - margin / 2);
            path.lineTo(margin / 2, margin * 4);
            path.lineTo(margin * 4, margin / 2);
            // Unlike style 2, the frame is first filled black and then outlined in the configured
            // color, which the brackets and tabs that follow keep.
            paint.setStyle(Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);
            
            paint.setStrokeWidth(margin / 3);
            path.reset();
            path.moveTo(width - (margin * 4), margin / 2);
            path.lineTo(width - margin / 2, margin / 2);
            path.lineTo(width - margin / 2, margin * 4);
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(margin * 4, height - margin / 2);
            path.lineTo(margin / 2, height - margin / 2);
            path.lineTo(margin / 2, height - margin * 4);
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(margin / 2, margin * 8);
            path.lineTo(margin / 2, margin * 4);
            path.lineTo(margin * 4, margin / 2);
            path.lineTo(margin * 8, margin / 2);
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(width - (margin / 2), height - margin * 8);
            path.lineTo(width - (margin / 2), height - margin * 4);
            path.lineTo(width - margin * 4, height - margin / 2);
            path.lineTo(width - margin * 8, height - margin / 2);
            canvas.drawPath(path, paint);

            paint.setStyle(Style.FILL);
            paint.setStrokeWidth(margin / 6);
            path.reset();
            path.moveTo(unit + unit / 4, margin / 2);
            path.lineTo(unit + unit / 4 + margin / 2, margin);
            path.lineTo(unit + unit / 4 + unit / 2, margin);
            path.lineTo(unit + unit / 4 + unit / 2 + margin / 2, margin / 2);
            path.lineTo(unit + unit / 4, margin / 2);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width - margin / 2, halfWidth / 4);
            path.lineTo(width - margin, halfWidth / 4 + margin / 2);
            path.lineTo(width - margin, halfWidth * 3 / 4);
            path.lineTo(width - margin / 2, halfWidth * 3 / 4 + margin / 2);
            path.lineTo(width - margin / 2, halfWidth / 4);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(margin / 2, height - halfWidth / 4);
            path.lineTo(margin, height - halfWidth / 4 - margin / 2);
            // Matches style 2's MathUtils.subtractScaled(margin, 3, 4, height) call, with
            // halfWidth in margin's role.
            path.lineTo(margin, MathUtils.subtractScaled(halfWidth, 3, 4, height));
            path.lineTo(margin / 2, MathUtils.subtractScaled(halfWidth, 3, 4, height) - margin / 2);
            path.lineTo(margin / 2, height - halfWidth / 4);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(unit - unit / 4, height - margin / 2);
            path.lineTo(unit - unit / 4 - margin / 2, height - margin);
            path.lineTo(unit - unit / 4 - unit / 2, height - margin);
            path.lineTo(unit - unit / 4 - unit / 2 - margin / 2, height - margin / 2);
            path.lineTo(unit - unit / 4, height - margin / 2);
            canvas.drawPath(path, paint);

            break;
        default:
            //BACKGROUND - And Frame
            canvas.drawColor(Color.BLACK);

            // Reached for style 4 and any value other than 0 to 3. After the black fill it repeats
            // style 2's drawing step for step, with the same coordinates for the same metrics.
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(unit * 4, unit / 2);
            path.lineTo(width - unit / 2, unit / 2);
            path.lineTo(width - unit / 2, height - unit * 4);
            path.lineTo(width - (unit * 4), height - unit / 2);
            path.lineTo(unit / 2, height - unit / 2);
            path.lineTo(unit / 2, unit * 4);
            path.lineTo(unit * 4, unit / 2);
            paint.setStyle(Style.STROKE);
            ViewUtils.setPaintColor(new StringBuilder("#"), color, paint);
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(unit / 3);
            path.reset();
            // upper right
            path.moveTo(width - (unit * 4), unit / 2);
            path.lineTo(width - unit / 2, unit / 2);
            path.lineTo(width - unit / 2, unit * 4);
            canvas.drawPath(path, paint);
            // lower left
            path.reset();
            path.moveTo(unit * 4, height - unit / 2);
            path.lineTo(unit / 2, height - unit / 2);
            path.lineTo(unit / 2, height - unit * 4);
            canvas.drawPath(path, paint);
            // upper left
            path.reset();
            path.moveTo(unit / 2, unit * 8);
            path.lineTo(unit / 2, unit * 4);
            path.lineTo(unit * 4, unit / 2);
            path.lineTo(unit * 8, unit / 2);
            canvas.drawPath(path, paint);
            // lower right
            path.reset();
            path.moveTo(width - (unit / 2), height - unit * 8);
            path.lineTo(width - (unit / 2), height - unit * 4);
            path.lineTo(width - unit * 4, height - unit / 2);
            path.lineTo(width - unit * 8, height - unit / 2);
            canvas.drawPath(path, paint);

            paint.setStyle(Style.FILL);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(halfWidth + halfWidth / 4, unit / 2);
            path.lineTo(halfWidth + halfWidth / 4 + unit / 2, unit);
            path.lineTo(halfWidth + halfWidth / 4 + halfWidth / 2, unit);
            path.lineTo(halfWidth + halfWidth / 4 + halfWidth / 2 + unit / 2, unit / 2);
            path.lineTo(halfWidth + halfWidth / 4, unit / 2);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width - unit / 2, margin / 4);
            path.lineTo(width - unit, margin / 4 + unit / 2);
            path.lineTo(width - unit, margin * 3 / 4);
            path.lineTo(width - unit / 2, MathUtils.scaleAdd(margin, 3, 4, unit / 2));
            path.lineTo(width - unit / 2, margin / 4);
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(unit / 2, height - margin / 4);
            path.lineTo(unit, height - margin / 4 - unit / 2);
            path.lineTo(unit, MathUtils.subtractScaled(margin, 3, 4, height));
            path.lineTo(unit / 2, height - margin * 3 / 4 - unit / 2);
            path.lineTo(unit / 2, height - margin / 4);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(halfWidth - halfWidth / 4, height - unit / 2);
            path.lineTo(halfWidth - halfWidth / 4 - unit / 2, height - unit);
            path.lineTo(halfWidth - halfWidth / 4 - halfWidth / 2, height - unit);
            path.lineTo(halfWidth - halfWidth / 4 - halfWidth / 2 - unit / 2, height - unit / 2);
            path.lineTo(halfWidth - halfWidth / 4, height - unit / 2);
            canvas.drawPath(path, paint);
            break;
        }
    }

    //-------------------------------------------SET COLOR--------------------------------------------//

    @Override
    public final void setColor(final String color) {
        // Every branch does the same thing: it stores the string and, only while attached,
        // invalidates so that onDraw applies it. While detached the new color waits for the next
        // draw.
        switch (style) {
        case 0:
            this.color = color;
            if (attached)
                invalidate();
            break;
        case 1:
            this.color = color;
            if (attached)
                invalidate();
            break;
        case 2:
            this.color = color;
            if (attached)
                invalidate();
            break;
        case 3:
            this.color = color;
            if (attached)
                invalidate();
            break;
        case 4:
        default:
            this.color = color;
            if (attached)
                invalidate();
            break;
        }
    }

    //------------------------------------------SET TYPEFACE------------------------------------------//

    @Override
    public final void setTypeface(final Typeface typeface) {
    }

    /**
     * Empty body. onDraw reads only final fields and color, and a color change already schedules a
     * redraw through setColor.
     */
    @Override
    public final void refresh() {
    }
}
