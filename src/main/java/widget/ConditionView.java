/*
 * Draws one line of weather-condition text, centered horizontally just below the vertical middle
 * of a box whose width and height are fixed at construction. update loads the text from PrefsStore
 * through refreshText. update, setColor and setTypeface store their value and call invalidate only
 * while the attached flag is set; onAttachedToWindow sets that flag and asks for a redraw 350 ms
 * later, and onDetachedFromWindow clears it. The variant changes where the text comes from and the
 * number given to the TouchHandler; each other switch runs the same code in both branches.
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

import com.lw.ingeniouslauncher.R;
import core.PrefsStore;
import touch.TouchHandler;
import updater.WidgetUpdater;

public final class ConditionView extends RelativeLayout implements WidgetUpdater {

    public final PrefsStore dataSource;    
    public final Path textPath;
    public final TextPaint textPaint;
    public final int width;
    public final int height;
    /**
     * Distance the baseline sits below the vertical middle: width / 40 with integer division, so a
     * width of 400 gives 10.
     */
    public final int offset;
    public final int variant;

    /**
     * Stays empty until update runs refreshText, so a draw before the first update renders
     * nothing.
     */
    public String text = "";
    /**
     * Guards every invalidate call, so setters that run while detached only store their value for
     * the next draw.
     */
    public boolean attached = false;
    public Typeface typeface;
    public String colorHex;
    public float textSize;

    public static final int STYLE_DEFAULT = 0;

public ConditionView(Context context, int width, int height, String colorHex, Typeface typeface, PrefsStore dataSource, final int variant) {

    super(context);

    this.variant = variant;

    // Case 0 has no break and falls into default, so every variant runs the same setup. Because of
    // that fall-through, each final field is definitely assigned on every path; a break after case
    // 0 would leave those finals unassigned and the class would not compile.
    switch (variant) {

        case STYLE_DEFAULT:

            attached = false;

        default:

            this.colorHex = colorHex;
            this.dataSource = dataSource;
            this.typeface = typeface;

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPath = new android.graphics.Path();

            this.width = width;
            this.height = height;
            offset = width / 40;

            // The TouchHandler gets 5 when variant is 1 and 2 for every other variant, including
            // STYLE_DEFAULT.
            setOnTouchListener(new TouchHandler(this, context, width, height, variant != 1 ? 2 : 5));

            break;
    }
}

@Override
public final void loadLabels() { }

@Override
public final void setColor(String colorHex) {

    switch (variant) {

        case STYLE_DEFAULT:

            this.colorHex = colorHex;

            if (attached) {

                invalidate();
            }

            break;

        default:

            this.colorHex = colorHex;

            if (attached) {

                invalidate();
            }

            break;
    }
}

@Override
public final void setTypeface(Typeface typeface) {

    switch (variant) {

        case STYLE_DEFAULT:

            this.typeface = typeface;

            if (attached) {

                invalidate();
            }

            break;

        default:

            this.typeface = typeface;

            if (attached) {

                invalidate();
            }

            break;
    }
}

public final void refreshText() {

    switch (variant) {

        case STYLE_DEFAULT:

            // STYLE_DEFAULT reads the preference whose key is that string resource and falls back
            // to "Clear" when nothing is stored.
            text = dataSource.getString(R.string.pref_key__temp_condition, "Clear");

            break;

        default:

            text = dataSource.getConditionText();

            break;
    }
}

@Override
public final void update() {

    switch (variant) {

        case STYLE_DEFAULT:

            // The text is refreshed even while detached, so the new value appears on the next draw
            // after attaching.
            refreshText();

            if (attached) {

                invalidate();
            }

            break;

        default:

            refreshText();

            if (attached) {

                invalidate();
            }

            break;
    }
}

public final void postRedraw() {

    switch (variant) {

        case STYLE_DEFAULT:

            if (attached) {

                // A no-argument Handler binds to the calling thread's Looper. Attach callbacks
                // arrive on the UI thread, so the invalidate runs there 350 ms later.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                         invalidate();
                    }
                }, 350L);
            }

            break;

        default:

            if (attached) {

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                         invalidate();
                    }
                }, 350L);
            }

            break;
    }
}

@Override
public final void onAttachedToWindow() {

    switch (variant) {

        case STYLE_DEFAULT:

            // The flag is set before postRedraw, because postRedraw schedules nothing while
            // attached is false.
            super.onAttachedToWindow();
            attached = true;
            postRedraw();

            break;

        default:

            super.onAttachedToWindow();
            attached = true;
            postRedraw();

            break;
    }
}

@Override
public final void onDetachedFromWindow() {

    switch (variant) {

        case STYLE_DEFAULT:

            // The flag is cleared first, so calls that arrive during detaching no longer
            // invalidate.
            attached = false;
            super.onDetachedFromWindow();

            break;

        default:

            attached = false;
            super.onDetachedFromWindow();

            break;
    }
}

@Override
public final void onDraw(Canvas canvas) {

    switch (variant) {

        case STYLE_DEFAULT:

            super.onDraw(canvas);

            // colorHex must be six hex digits: "#80" adds alpha 0x80, and parseColor throws
            // IllegalArgumentException on a malformed string. The text ends up white, the last
            // color set below.
            textPaint.setColor(Color.parseColor("#80" + colorHex));
            textPaint.setStrokeWidth(width / 20);
            textPaint.setStyle(Paint.Style.FILL);
            // Integer division, then float: a width of 400 gives a size of 66.
            textPaint.setTextSize(width / 6);
            textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            textPaint.setTypeface(typeface);
            textPaint.setColor(Color.WHITE);

            textPath.reset();
            // A horizontal path across the full width. With CENTER alignment, drawTextOnPath
            // centers the text at the path's midpoint. For width 400 and height 200, the baseline
            // runs at y = 110 and is centered at x = 200.
            textPath.moveTo(0, (height / 2 + offset));
            textPath.lineTo(width, (height / 2 + offset));

            canvas.drawTextOnPath(text, textPath, 0, 0, textPaint);

            break;

        default:

            super.onDraw(canvas);

            textPaint.setColor(Color.parseColor("#80" + colorHex));
            textPaint.setStrokeWidth(width / 20);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(width / 6);
            textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            textPaint.setTypeface(typeface);
            textPaint.setColor(Color.WHITE);

            textPath.reset();
            textPath.moveTo(0, (height / 2 + offset));
            textPath.lineTo(width, (height / 2 + offset));

            canvas.drawTextOnPath(text, textPath, 0, 0, textPaint);

            break;
    }
}
}
