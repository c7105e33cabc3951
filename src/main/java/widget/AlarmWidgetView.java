/*
 * Draws an analog clock face: three hands, a translucent arc that grows with the seconds, a
 * highlighted segment for the current second, sixty tick marks, two rings, the numerals 12, 3, 6
 * and 9, and a center hub. Each onDraw call reads the current time through getSecondsInDegree and
 * turns the three angles into hand endpoints. It then layers the dial over the hands. Attaching to
 * a window creates a Handler and a WidgetTicker and runs the ticker once. setColor and setTypeface
 * only store their value and invalidate while attached.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import theming.LabelledView;

public final class AlarmWidgetView extends RelativeLayout implements LabelledView{

    public Handler handler;
    public WidgetTicker ticker;
    public Date now;

    public int minutes;
    public int hourHandLength;
    public int minuteHandLength;
    public int secondHandLength;
    public int seconds;
    public int centerX;
    public int centerY;
    public int currentSecond;
    public int width;
    public int height;
    public int padding;
    public int innerPadding;
    public int radius;
    public int strokeWidth, thickWidth;

    public float startX;
    public float startY;
    public float endX;
    public float scale;

    public float[] degrees;
    /**
     * Holds the second, minute and hour angles in that order, in degrees clockwise from 12.
     * getSecondsInDegree writes into it, so it must already be a three-element array before the
     * first draw.
     */
    public float[] handAngles;

    public SimpleDateFormat secondFormat, minuteFormat, hourFormat;

    public Paint strokePaint, textPaint;
    public Path hourPath;
    public RectF arcBounds;
    public Typeface typeface;
    public boolean attached, detached;
    public String color;

    /**
     * The value is kept as color and used as "#"+color and "#4D"+color. It must therefore be six
     * hex digits (RRGGBB), or Color.parseColor throws while drawing.
     */
    @Override
    public void setColor(String s) {
        color = s;
        if(attached)
            this.invalidate();
    }

    @Override
    public void setTypeface(Typeface tf) {
        typeface = tf;
        if(attached)
            this.invalidate();
    }

    @Override
    public void refresh() {}

    public double angle;
    /**
     * The hand angles are second = s*6, minute = m*6 + s*0.1 and hour = h*30 + m*0.5, so at
     * 3:15:30 they are 180, 93 and 97.5. If any of the three formats is null, handAngles comes
     * back with its previous contents.
     */
    public float[] getSecondsInDegree(){
        now = Calendar.getInstance().getTime();
        if((secondFormat != null) && (minuteFormat != null) && (hourFormat != null)){
            seconds = Integer.parseInt(secondFormat.format(now));
            minutes = Integer.parseInt(minuteFormat.format(now));
            int hours = Integer.parseInt(hourFormat.format(now));
            handAngles[0] = seconds*6;
            handAngles[1] = seconds*0.1f+minutes*6;
            handAngles[2] = minutes*0.5f+hours*30;
        }

        return handAngles;
    }

    @Override
    public void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        attached = true;
        // Handler() binds to the looper of the thread running this callback. The ticker is run
        // once right away rather than posted.
        handler = new Handler();
        ticker  = new WidgetTicker(this, 20);
        ticker.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        attached = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The constructor creates none of strokePaint, textPaint, hourPath or arcBounds, so all
        // four must be assigned before the first draw.
        degrees = getSecondsInDegree();

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.WHITE);

        // A hand angle d becomes 180-d so that sin gives x and cos gives y on a y-down screen. d=0
        // lands at (centerX, centerY-len), straight up, and d=90 lands at (centerX+len, centerY).
        // len is radius minus the matching *HandLength field, so a larger field gives a shorter
        // hand.
        float hDeg = 180-(degrees[2]);
        angle = hDeg*Math.PI/180;
        startX = centerX;
        startY = centerY;
        endX = (float) (Math.sin(angle)*(radius-hourHandLength)+centerX);
        float endY = (float) (Math.cos(angle)*(radius-hourHandLength)+centerY);
        canvas.drawLine(startX,startY, endX,endY, strokePaint);

        strokePaint.setColor(Color.WHITE);
        float mDeg = 180-(degrees[1]);
        // The minute hand uses a fixed 6-pixel stroke, while the hour and second hands use
        // strokeWidth.
        strokePaint.setStrokeWidth(6f);
        angle = mDeg*Math.PI/180;
        startX = centerX;
        startY = centerY;
        endX = (float) (Math.sin(angle)*(radius-minuteHandLength)+centerX);
        endY = (float) (Math.cos(angle)*(radius-minuteHandLength)+centerY);
        canvas.drawLine(startX,startY, endX,endY, strokePaint);

        strokePaint.setColor(Color.WHITE);
        float sDeg = 180-(degrees[0]);
        strokePaint.setStrokeWidth(strokeWidth);
        angle = sDeg*Math.PI/180;
        startX = centerX;
        startY = centerY;
        endX = (float) (Math.sin(angle)*(radius-secondHandLength)+centerX);
        endY = (float) (Math.cos(angle)*(radius-secondHandLength)+centerY);
        canvas.drawLine(startX,startY, endX,endY, strokePaint);

        strokePaint.setColor(Color.parseColor("#99888888"));

        arcBounds.set(padding,padding, width-padding, height-padding);
        strokePaint.setStrokeWidth(thickWidth);
        // Android arc angles run clockwise from 3 o'clock, so a start of -90.5 puts the arc at 12,
        // and a sweep of degrees[0] grows it with the seconds. It is drawn at 0x4D alpha over the
        // theme color. color must be six hex digits or parseColor throws.
        strokePaint.setColor(Color.parseColor("#4D"+color));
        canvas.drawArc(arcBounds, -90.5f,degrees[0],false, strokePaint);//sec

        // The second is read again from the clock here instead of from degrees. A 6-degree segment
        // starting at currentSecond*6-90 marks it in the opaque theme color.
        currentSecond = Integer.parseInt(android.text.format.DateFormat.format("s",
                Calendar.getInstance()).toString());
        strokePaint.setColor(Color.parseColor("#"+color));
        canvas.drawArc(arcBounds, currentSecond*6-90, 6f,false, strokePaint);

        strokePaint.setColor(Color.DKGRAY);

        arcBounds.set(padding,padding, width-padding, height-padding);

        // one tick mark per second around the dial
        for( int s=0; s < 60; s++) {
            // Each 1-degree tick starts half a degree before s*6-90, so it is centered on that
            // second's position.
            canvas.drawArc(arcBounds, (float) (s * 6 - 90.5),
                    1f, false, strokePaint);
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        // strokeWidth/4 is integer division, so a strokeWidth below 4 gives width 0, which Android
        // draws as a hairline.
        strokePaint.setStrokeWidth(strokeWidth/4);
        strokePaint.setColor(Color.parseColor("#"+color));

        arcBounds.set(innerPadding,innerPadding, width-innerPadding, height-innerPadding);
        canvas.drawArc(arcBounds, 0,360,false, strokePaint);

        arcBounds.set(secondHandLength, secondHandLength, width-secondHandLength, height-secondHandLength);
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        hourPath.reset();
        // A 15-degree arc starting at 262 degrees on the inner ring ends just before 12 o'clock
        // and is the path the "12" follows. The vertical offset of secondHandLength moves that
        // text inward, off the path.
        hourPath.addArc(arcBounds, 262,15);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(secondHandLength);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        canvas.drawTextOnPath("12",hourPath, 0, secondHandLength, textPaint);
        angle = 0*Math.PI;
        // The numerals reuse the hand formula without the 180 shift: angle 0 gives the bottom (6),
        // 0.5π the right (3) and 1.5π the left (9). The offsets by strokeWidth, thickWidth and
        // innerPadding nudge each label inward or adjust its baseline.
        canvas.drawText("6", (float) (Math.sin(angle)*(radius-secondHandLength)+centerX), (float) (Math.cos(angle)*(radius-secondHandLength)+centerY)-strokeWidth, textPaint);
        angle = 0.5f*Math.PI;
        canvas.drawText("3", (float) (Math.sin(angle)*(radius-secondHandLength)+centerX)-thickWidth, (float) (Math.cos(angle)*(radius-secondHandLength)+centerY)+(innerPadding*3), textPaint);
        angle = 1.5f*Math.PI;
        canvas.drawText("9", (float) (Math.sin(angle)*(radius-secondHandLength)+centerX)+thickWidth, (float) (Math.cos(angle)*(radius-secondHandLength)+centerY)+(innerPadding*3), textPaint);

        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.FILL);
        // The hub is a black disc of radius thickWidth, then a smaller theme-colored disc of
        // radius strokeWidth, then a theme-colored ring of stroke innerPadding drawn around the
        // black disc.
        canvas.drawCircle(centerX, centerY, thickWidth, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+color));
        canvas.drawCircle(centerX, centerY, strokeWidth, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(innerPadding);
        canvas.drawCircle(centerX, centerY, thickWidth, strokePaint);
    }

    public AlarmWidgetView(Context c){
        super(c);
    }

}
