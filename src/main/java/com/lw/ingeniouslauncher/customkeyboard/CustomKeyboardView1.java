/*
 * A custom View that draws the owner's Keyboard and turns a finger lift into a key code. It reads
 * owner.keyboard for key geometry and owner.shifted for label case at draw time, so the owner must
 * invalidate it after changing either. The key colour is one static string shared by every
 * instance and by CustomKeyboardView2.
 */
package com.lw.ingeniouslauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a CustomKeyboard's keys (outlined rectangles with their labels) in the key colour and
 * sends the tapped key's code to it.
 */
public class CustomKeyboardView1 extends View {
    /** Key colour, six hex digits without '#'; the launcher sets it to the theme colour. */
    public static String color = "FFFFFF";

    public final CustomKeyboard owner;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Changing the colour does not redraw the view; it takes effect at the next onDraw.
     */
    public static void setColor(String hex) {
        color = hex;
    }

    public CustomKeyboardView1(Context context, CustomKeyboard owner) {
        super(context);
        this.owner = owner;
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is always the keyboard's height, whatever the parent asks; the width follows
        // the spec, with the keyboard's minimum width as the size wanted.
        setMeasuredDimension(resolveSize(owner.keyboard.getMinWidth(), widthSpec), owner.keyboard.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Parsed on every draw; a value that is not 6 or 8 hex digits makes parseColor throw.
        paint.setColor(Color.parseColor("#" + color));
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Keyboard.Key key : owner.keyboard.getKeys()) {
            paint.setStyle(Paint.Style.STROKE);
            // Inset 3 px on each side, so the outlines of neighbouring keys leave a gap.
            canvas.drawRect(key.x + 3, key.y + 3, key.x + key.width - 3, key.y + key.height - 3, paint);
            String label = key.label == null ? "" : key.label.toString();
            // Only single-character labels change case; longer labels stay as written.
            if (owner.shifted && label.length() == 1) label = label.toUpperCase();
            paint.setStyle(Paint.Style.FILL);
            // Text is 40% of the key height: a 100 px key gets 40 px text.
            paint.setTextSize(key.height * 0.4f);
            // ascent is negative, so this baseline centres the glyphs vertically in the key.
            canvas.drawText(label, key.x + key.width / 2f, key.y + (key.height - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A key fires when the finger lifts: the first key whose bounds hold the point sends its
        // first code.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (Keyboard.Key key : owner.keyboard.getKeys()) {
                if (key.isInside((int) event.getX(), (int) event.getY())) {
                    owner.onKey(key.codes[0]);
                    break;
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }
}
