/*
 * Draws a slanted outline with a dividing line and three dots, splitting a box of fixed width and
 * height into an upper and a lower zone; each zone shows a day name above a temperature range.
 * updateTemperatures, run by update, builds highText and lowText from four PrefsStore readings,
 * converting each value with IconUtils.toFahrenheit unless the unit is C. loadLabels refreshes
 * only the day names. The setters redraw only while the attached flag, set in onAttachedToWindow,
 * is true, and every coordinate is derived from width and height.
 */
package widget;

import core.IconUtils;
import core.PrefsStore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import touch.TouchHandler;
import updater.WidgetUpdater;

public final class ThermometerView extends RelativeLayout implements WidgetUpdater {

    public final PrefsStore dataSource;

    public final int width;
    public final int height;
    /**
     * All derived with integer division: width 300 and height 600 give a strokeWidth of 20, a
     * halfWidth of 150 and a halfHeight of 300.
     */
    public final int strokeWidth;
    public final int halfWidth;
    public final int halfHeight;

    public final Paint strokePaint;
    public final TextPaint textPaint;
    public final Path path;

    /**
     * Recomputed on each draw from height; it holds the vertical span used to place the divider.
     */
    public int bottomY;

    public String color;
    public Typeface typeface;
    public float scale;

    public String unit = "";
    public String firstLabel = "";
    public String secondLabel = "";

    public String highText = "";
    public String lowText = "";

    public boolean attached = false;

public static final int STYLE_DEFAULT = 0;

public ThermometerView(Context context, int width, int height, String color, Typeface typeface, PrefsStore dataSource) {

    super(context);

    this.color = color;
    this.typeface = typeface;
    this.dataSource = dataSource;

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    path = new Path();

    this.width = width;
    this.height = height;
    strokeWidth = height/30;
    halfWidth = width/2;
    halfHeight = height/2;

    // This view always passes 3 to the TouchHandler.
    setOnTouchListener(new TouchHandler(this, context, width, height, 3));
}

@Override
public final void loadLabels() {

    firstLabel = IconUtils.getDayLabel(1);
    secondLabel = IconUtils.getDayLabel(2);
    if (attached) {
        invalidate();
    }
}

@Override
public final void setColor(String colorHex) {

    this.color = colorHex;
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
    unit   = ds.getTempUnit();
    ds.getTemp();

    firstLabel = IconUtils.getDayLabel(1);
    secondLabel = IconUtils.getDayLabel(2);

    final int highestTemp = ds.getHighestTemp();
    final int highestFutureTemp = ds.getHighestFutureTemp();
    final int lowestTemp = ds.getLowestTemp();
    final int lowestFutureTemp = ds.getLowestFutureTemp();

    // Any unit other than C, case-insensitively, converts each reading. In Celsius, readings of 21
    // and 25 give "21-25°C".
    if ("C".equalsIgnoreCase(unit)) {

        highText = highestTemp + "-" + highestFutureTemp + "°" + unit;
        lowText = lowestTemp + "-" + lowestFutureTemp + "°" + unit;

    } else {

        highText = IconUtils.toFahrenheit(highestTemp) + "-" + IconUtils.toFahrenheit(highestFutureTemp) + "°" + unit;
        lowText = IconUtils.toFahrenheit(lowestTemp) + "-" + IconUtils.toFahrenheit(lowestFutureTemp) + "°" + unit;
    }
}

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
    // Posted on the attaching thread's Looper, so the first draw after attaching is repeated 350
    // ms later.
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

    // Integer division: a strokeWidth of 20 gives an outline 3 pixels wide.
    strokePaint.setStrokeWidth(strokeWidth / 6);

    strokePaint.setStyle(Paint.Style.STROKE);

    strokePaint.setColor(Color.parseColor("#" + color));

    //Draw main outline
    path.reset();
    // In the example, the points are (250,20), (10,100), (10,580) and (250,500): a vertical left
    // edge with slanted top and bottom, left open on the right.
    path.moveTo(width - halfWidth / 3, strokeWidth);
    path.lineTo(strokeWidth / 2, halfHeight / 3);
    path.lineTo(strokeWidth / 2, height - strokeWidth);
    path.lineTo(width - halfWidth / 3, height - halfHeight / 3);
    canvas.drawPath(path, strokePaint);

    //Calculate real distance between two positions; top and bottom
    bottomY = height - ((halfHeight / 3) + strokeWidth);

    //Draw dividers to show zones
    path.reset();
    path.moveTo(strokeWidth/2, halfHeight / 3 + bottomY / 2);
    path.lineTo(width - halfWidth / 3, strokeWidth + bottomY / 2);
    canvas.drawPath(path, strokePaint);
    strokePaint.setStyle(Paint.Style.FILL);
    // Dots of radius 6 mark the right ends of the top edge, the divider and the bottom edge.
    canvas.drawCircle(width - halfWidth / 3, strokeWidth, strokeWidth / 3, strokePaint);
    canvas.drawCircle(width - halfWidth / 3, strokeWidth  + bottomY / 2, strokeWidth / 3, strokePaint);
    canvas.drawCircle(width - halfWidth / 3, height - halfHeight / 3, strokeWidth / 3, strokePaint);

    textPaint.setColor(Color.WHITE);
    textPaint.setTextSize(strokeWidth * 2);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(typeface);

    path.reset();
    // A sloped path from (0,185) to (300,105) in the example. The range text uses a vertical
    // offset of height / 10 (60) so it sits below the day name.
    path.moveTo(0, (halfHeight / 3) + height / 7);
    path.lineTo(width, (strokeWidth + height / 7));
    canvas.drawTextOnPath(firstLabel, path, 0, 0, textPaint);
    canvas.drawTextOnPath(highText, path, 0, (height / 10), textPaint);
    path.reset();
    // The lower zone's path runs from (0,430) to (300,350) in the example.
    path.moveTo(0, (halfHeight / 3) + height / 2 + height / 20);
    path.lineTo(width, (strokeWidth + height / 2) + height / 20);
    canvas.drawTextOnPath(secondLabel, path, 0, 0, textPaint);
    canvas.drawTextOnPath(lowText, path, 0, (height / 10), textPaint);
}
}
