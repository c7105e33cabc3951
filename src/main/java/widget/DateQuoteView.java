/*
 * Draws two theme-colored outline boxes and three lines of centered white text. The boxes are a
 * full-width band across the top quarter and a box spanning the middle third of the width near the
 * bottom. Attaching posts a WidgetTicker for this view to run 350 ms later. The constructor sets
 * none of the paints, path, texts or sizes, so they must be assigned before drawing.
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
import android.widget.RelativeLayout;

import settings.SettingsListener;

public final class DateQuoteView extends RelativeLayout implements SettingsListener {

    public float width;
    public float height;
    public float padding;
    public float scale;

    public String colorHex;
    public String leftText;
    public String rightText;
    public String bottomText;

    public Paint borderPaint;
    public TextPaint textPaint;
    public Path textPath;

    public Typeface typeface;
    public boolean attached;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        new Handler().postDelayed(new WidgetTicker(this, 21), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        borderPaint.setColor(Color.parseColor("#"+colorHex));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(padding/3);
        // The top band runs from y = padding to padding+height/4. The lower box runs from
        // width/2-width/6 to width/2+width/6, which is the middle third of the width.
        canvas.drawRect(padding,padding,width-padding,padding+(height/4), borderPaint);
        canvas.drawRect((width/2)-(width/6), (height*3/4)-(padding*5),(width/2)+(width/6),height-(padding*5), borderPaint);

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(1f);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(height/6);
        // Text is centered along a full-width horizontal path, so it lands at width/2. With height
        // 400 the text is 66.7 pixels tall and the baselines are y 100 for leftText, 200 for
        // rightText (the same path shifted by height/4) and 300 for bottomText.
        textPath.reset();
        textPath.moveTo(0, height/4);
        textPath.lineTo(width, height/4);
        canvas.drawTextOnPath(leftText, textPath, 0, 0, textPaint);
        canvas.drawTextOnPath(rightText, textPath, 0, height/4, textPaint);
        textPaint.setStrokeWidth(1f);
        textPath.reset();
        textPath.moveTo(0, height*3/4);
        textPath.lineTo(width, height*3/4);
        canvas.drawTextOnPath(bottomText, textPath, 0, 0, textPaint);
    }

    public DateQuoteView(Context ctx){
        super(ctx);
    }

}
