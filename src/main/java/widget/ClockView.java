/*
 * Shows the current time as text centred on a horizontal line through the middle of the view, with
 * an AM/PM marker below it when the device uses 12-hour time. The constructor sizes everything
 * from the width. updateTime writes hourText, minuteText and amPmText from the clock and the
 * device setting, and onDraw only reads those strings. Attaching to a window triggers one refresh
 * and redraw after a short delay.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import clock.TimeTarget;

public final class ClockView extends RelativeLayout implements TimeTarget {
    /**
     * unit is a fortieth of the width and halfUnit half of that, both by integer division: a
     * 400-pixel width gives unit 10 and halfUnit 5.
     */
    public int width, height, halfUnit, unit;
    public TextPaint textPaint;
    public Path path;
    public Typeface typeface;
    public float scale = 0.0f;

    public final Context context;
    public static final int DEFAULT_FLAG = 0;

    public String hourText = "", minuteText = "";
    public final Calendar calendar;
    public String pattern = "", amPmText = "";
    public boolean attached = false;

    public ClockView(int clockWidth, int clockHeight, Context mContext, Typeface font) {
        super(mContext);
        this.context = mContext;
        this.typeface = font;
        this.calendar = Calendar.getInstance();
        // Dimensions, paint and path are set only when at least one size differs from
        // DEFAULT_FLAG; with both zero they keep their defaults.
        if (clockWidth != DEFAULT_FLAG || clockHeight != DEFAULT_FLAG) {
            this.width = clockWidth;
            this.height = clockHeight;
            this.unit = clockWidth / 40;
            this.halfUnit = unit / 2;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
        }
        setOnTouchListener(new WidgetTapListener(this, mContext, clockWidth, clockHeight, mContext, 1));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The update runs once, 350 ms after attachment, and invalidate makes onDraw pick up the
        // new strings; nothing here schedules it again.
        new Handler().postDelayed(() -> {
            updateTime();
            invalidate();
        }, 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setStrokeWidth(halfUnit);
        textPaint.setTextSize((float) width / 5 - unit);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);

        path.reset();
        // The path spans the width less halfUnit at each end, and centred text sits halfUnit above
        // it. For a 400-pixel width the time is drawn at size 90 and the marker 100 pixels below
        // the line.
        path.moveTo(halfUnit, (float) height / 2);
        path.lineTo(width - halfUnit, (float) height / 2);
        textPaint.setTextSize((float) width / 5 + unit);
        canvas.drawTextOnPath(hourText + " : " + minuteText, path, 0, -halfUnit, textPaint);
        textPaint.setTextSize((float) width / 6);
        canvas.drawTextOnPath(amPmText, path, 0, 10 * unit, textPaint);
    }

    public void updateTime() {
        final long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);

        if (DateFormat.is24HourFormat(context)) {
            pattern = "HH";
            amPmText = "";
        } else {
            pattern = "hh"; // 12 hours
            // The "aa" pattern yields the AM/PM marker, stored with a leading space.
            amPmText = " " + (String) DateFormat.format("aa", calendar);
        }
        hourText = (String) DateFormat.format(pattern, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
    }
}
