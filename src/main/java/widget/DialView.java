/*
 * Draws a half-circle temperature gauge to the left of the center point (circleX, y). The parts
 * are outline arcs, minor and major tick rings, a translucent band whose length follows the
 * temperature, seven scale labels, two pairs of lines meeting at tip points, and a small circle
 * that holds the temperature text. updateTemperatures reads the unit and value from PrefsStore and
 * fills the labels, tempText and sweepAngle; update calls it, then redraws while attached. The
 * constructor assigns no fields, so the paints, path, oval, dataSource and each size field must be
 * set from outside before update or the first draw.
 */
package widget;

import core.IconUtils;
import core.PrefsStore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import util.MathUtils;
import updater.WidgetUpdater;

public final class DialView extends RelativeLayout implements WidgetUpdater {

    public static final int STYLE_DEFAULT = 0;

    public float skin;
    public double radian;

    /**
     * Vertical coordinate of the gauge center; every arc and needle line is placed relative to it.
     */
    public int y = 0;

    public TextPaint textPaint = null;
    public Paint linePaint = null;
    public Path path = null;
    public RectF oval = null;

    public String temperatureUnit;
    public PrefsStore dataSource;
    /**
     * Degrees the temperature band sweeps from 180°, between -90 and 90 after clamping.
     */
    public float sweepAngle;
    /**
     * Running start angle reused by both tick loops.
     */
    public float sweepAngle2;

    public int prefTemp;
    public float temp;

    /**
     * Only used divided by 34 to size the scale labels.
     */
    public int closeSize;
    /**
     * Base unit for every radius step, stroke width and circle size in onDraw.
     */
    public int textSizeLarge;
    public int circleX;
    public int radius;
    public int innerRadius;

    public float innerStartX;
    public float innerStartY;
    public float innerEndX;
    public String upperLeftText;
    public String upperText;
    public String upperRightText;
    public String lowerLeftText;
    public String lowerText;
    public String lowerRightText;
    public String leftText;
    public String rightText;

    public String tempText;

    public Typeface typeface;

    public String colorHex;
    public boolean attached;
    public int width;
    public int height;

    public DialView(Context context) {

        super(context);

    }

@Override
public final void setColor(String colorHex) {

    this.colorHex = colorHex;
    if (attached) {
        invalidate();
    }
}

@Override
public final void setTypeface(Typeface typeface) {

    this.typeface = typeface;
    if (attached) {
        invalidate();
    }
}

public final void updateTemperatures() {

    final PrefsStore ds = dataSource;
    // "C".equalsIgnoreCase returns false for any other unit, including null, so those units take
    // the converted branch.
    temperatureUnit = ds.getTempUnit();
    prefTemp = ds.getTemp();

    // Celsius labels step by 15 from -45 to 45. The other scale steps by 30 from -90 to 90.
    if ("C".equalsIgnoreCase(temperatureUnit)) {

        tempText  = prefTemp + "°" + temperatureUnit;
        leftText  = "-45";
        upperLeftText  = "-30";
        lowerLeftText  = "-15";
        upperText  = "0";
        lowerRightText  = "15";
        upperRightText  = "30";
        rightText  = "45";

    } else {

        tempText  = IconUtils.toFahrenheit(prefTemp) + "°" + temperatureUnit;
        leftText  = "-90";
        upperLeftText  = "-60";
        lowerLeftText  = "-30";
        upperText  = "0";
        lowerRightText  = "30";
        upperRightText  = "60";
        rightText  = "90";
    }

    // Produces the same value as casting prefTemp to float.
    temp = Float.parseFloat(prefTemp + "");

    if ("C".equalsIgnoreCase(ds.getTempUnit())) {

        // Clamps to ±60 and maps that range onto ±90°: 30 gives 45°, and 75 is clamped to 60 and
        // gives 90°.
        if (temp > 60) {

            temp = 60;
            sweepAngle = 90f * temp / 60;

        } else if (temp < -60) {

            temp = -60;
            sweepAngle = 90f * -60 / 60;

        } else {

            sweepAngle = 90f * temp / 60;
        }

    } else {

        // Converts before clamping to ±120 and maps that onto ±90°: a converted 60 gives a sweep
        // of 45°.
        temp = IconUtils.toFahrenheit((int) temp);

        if (temp > 120) {

            temp = 120;
            sweepAngle = 90f * temp / 120;

        } else if (temp < -120) {

            temp = -120;

            sweepAngle = 90f * -120f / 120;

        } else {

            sweepAngle = 90f * temp / 120;
        }
    }
}

@Override
public final void loadLabels() { }

@Override
public final void update() {

            updateTemperatures();
            if (attached) {
                invalidate();
            }
}

@Override
public final void onAttachedToWindow() {

    super.onAttachedToWindow();
    attached = true;
    new Handler().postDelayed(new Runnable() {

        @Override
        public void run() {

             invalidate();

        }

    }, 350L);

}

@Override
public final void onDetachedFromWindow() {

    attached = false;
    super.onDetachedFromWindow();

}

@Override
public final void onDraw(Canvas canvas) {

    super.onDraw(canvas);

    // The full radius is kept in outerRadius because radius shrinks at each ring. With circleX 500
    // and textSizeLarge 10, both become 400.
    final int outerRadius = radius = circleX - textSizeLarge * 10;
    // Integer division happens before the float conversion, so a textSizeLarge of 10 gives a
    // stroke of 1.0.
    final float thinStroke = textSizeLarge / 6;
    linePaint.setStrokeWidth(thinStroke);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setColor(Color.parseColor("#" + colorHex));
    oval.set(circleX - radius, y - radius, circleX + radius, radius + y);

    // Canvas angles run clockwise from 3 o'clock, so a start of 90 with a sweep of 180 traces the
    // left half, from bottom through left to top.
    canvas.drawArc(oval, 90, 180, false, linePaint);
    // Places the minor ticks half a text unit inside the outline, at 395 in the example.
    innerRadius = radius - textSizeLarge / 2;
    linePaint.setStrokeWidth(textSizeLarge);
    oval.set(circleX - innerRadius, y - innerRadius, circleX + innerRadius, innerRadius + y);
    sweepAngle2 = 90;

    // Fifty ticks, each 0.5° wide, start at 90° (bottom) and sit 4.5° apart.
    for (int i = 0; i < 50; i++) {

        canvas.drawArc(oval, sweepAngle2, 0.5f, false, linePaint);
        sweepAngle2 = (float) (sweepAngle2 + 4.5);
    }

    linePaint.setStrokeWidth(textSizeLarge * 2);
    // The band ring sits at radius 390 with a stroke of 20 in the example.
    radius = radius - textSizeLarge;

    // Alpha 0x66 makes the band translucent.
    linePaint.setColor(Color.parseColor("#66" + colorHex));
    oval.set(circleX - radius, y - radius, circleX + radius, radius + y);

    // The band starts at the leftmost point. A positive sweep runs clockwise, up toward 270°
    // (top).
    canvas.drawArc(oval, 180, sweepAngle, false, linePaint);

    // Inner outline at 380 in the example, drawn over the same left half.
    radius = radius - textSizeLarge;
    linePaint.setColor(Color.parseColor("#" + colorHex));
    linePaint.setStrokeWidth(thinStroke);
    oval.set(circleX - radius, y - radius, circleX + radius, radius + y);
    canvas.drawArc(oval, 90, 180, false, linePaint);

    innerRadius = radius;
    linePaint.setStrokeWidth(textSizeLarge * 4);
    oval.set(circleX - innerRadius, y - innerRadius, circleX + innerRadius, innerRadius + y);
    sweepAngle2 = 90;

    // Ten major ticks, 22.5° apart from 90°, drawn with a stroke four times the text unit so they
    // cross the inner outline.
    for (int i = 0; i < 10; i++) {

        canvas.drawArc(oval, sweepAngle2, 0.5f, false, linePaint);
        sweepAngle2 = (float) (sweepAngle2 + 22.5);
    }

    textPaint.setStrokeWidth(thinStroke);
    // Labels sit six text units farther in, at 320 in the example.
    radius = radius - (textSizeLarge * 6);
    textPaint.setStyle(Paint.Style.FILL);

    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);

    textPaint.setTypeface(typeface);
    // Integer division: a closeSize of 1000 gives a label size of 29.
    textPaint.setTextSize(closeSize/34);

    oval.set(circleX - radius, y - radius, circleX + radius, radius + y);
    path.reset();
    // Each label is centered on a short arc of this ring. leftText spans 107.5° to 122.5° near the
    // bottom, and rightText spans 240° to 255° near the top, matching the band direction.
    path.addArc(oval, 107.5f, 15);
    canvas.drawTextOnPath(leftText, path, 0, 0, textPaint);
    path.reset();
    path.addArc(oval, 128f, 15);
    canvas.drawTextOnPath(upperLeftText, path, 0, 0, textPaint);
    path.reset();
    path.addArc(oval, 148f, 15);
    canvas.drawTextOnPath(lowerLeftText, path, 0, 0, textPaint);
    path.reset();
    path.addArc(oval, 178f, 5);
    canvas.drawTextOnPath(upperText, path, 0, 0, textPaint);
    path.reset();
    path.addArc(oval, 196f, 15);
    canvas.drawTextOnPath(lowerRightText, path, 0, 0, textPaint);
    path.reset();
    path.addArc(oval, 218f, 15);
    canvas.drawTextOnPath(upperRightText, path, 0, 0, textPaint);
    path.reset();
    path.addArc(oval, 240f, 15);
    canvas.drawTextOnPath(rightText, path, 0, 0, textPaint);

    //Draw dial
    linePaint.setColor(Color.parseColor("#" + colorHex));
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(textSizeLarge/2);

    // The needle lines span from a radius of 180 (320 minus 14 units) out to the full outer radius
    // of 400 in the example.
    innerRadius = outerRadius;
    radius = radius - textSizeLarge * 14;
    radian = 1.579522973054868;// 90.5 degrees
    // Canvas y grows downward, so 90.5° lies just left of straight below the center; the same
    // angle is used for both the inner and outer points.
    innerStartX = (float) Math.cos(radian) * radius + circleX;
    innerStartY = (float) Math.sin(radian) * radius + y;
    innerEndX = (float) Math.cos(radian) * innerRadius + circleX;
    float innerEndY = (float) Math.sin(radian) * innerRadius + y;

    canvas.drawLine(innerStartX, innerStartY, innerEndX, innerEndY, linePaint);

    float tipX = MathUtils.needleTipX(width, 3, circleX, textSizeLarge * 2);
    // The second line ends at tipX, y / 6 below the center; the mirrored line below ends y / 6
    // above it.
    int tipOffset = y / 6;

    canvas.drawLine(innerStartX, innerStartY, tipX, tipOffset + y, linePaint);

    // Mirror of the lower line, at 269.5°, just left of straight above the center.
    radian = 4.703662334124719;// 269.5 degrees
    innerStartX = (float) Math.cos(radian) * radius + circleX;
    innerStartY = (float) Math.sin(radian) * radius + y;
    innerEndX = (float) Math.cos(radian) * innerRadius + circleX;
    innerEndY = (float) Math.sin(radian) * innerRadius + y;

    canvas.drawLine(innerStartX, innerStartY, innerEndX, innerEndY, linePaint);

    canvas.drawLine(innerStartX, innerStartY, tipX, y - tipOffset, linePaint);

    // Center and radius of the readout circle: circleX 500 and textSizeLarge 10 give a center x of
    // 375 and a radius of 60.
    final int tempCircleX = circleX * 3 / 4;
    final int tempCircleY = height / 2;
    final int tempCircleRadius = textSizeLarge * 6;
    canvas.drawCircle(tempCircleX, tempCircleY, tempCircleRadius, linePaint);

    textPaint.setColor(Color.parseColor("#80" + colorHex));
    textPaint.setStrokeWidth(circleX / 20);
    // Readout text size is circleX / 12, so 500 gives 41.
    textPaint.setTextSize(circleX / 12);
    linePaint.setColor(Color.parseColor("#80" + colorHex));
    canvas.drawCircle(tempCircleX, tempCircleY, tempCircleRadius, linePaint);
    textPaint.setColor(Color.WHITE);
    path.reset();
    // The path spans the circle's diameter, one text unit below its center, so centered text lands
    // in the middle of the circle.
    float textY = tempCircleY + textSizeLarge;
    path.moveTo(tempCircleX - tempCircleRadius, textY);
    path.lineTo(tempCircleRadius + tempCircleX, textY);
    canvas.drawTextOnPath(tempText, path, 0, 0, textPaint);
}
}
