/*
 * Draws one line of white text whose string, size, alignment and baseline are picked by the final
 * variant field. init creates the paint and path and loads the first string from resources, and
 * refresh reloads it. setColor only re-reads the string for variant 2, which follows
 * SelectedTab.position, and setTypeface stores the typeface for every variant. The attached flag,
 * kept by the window callbacks, gates every invalidate.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.R;

import app.home.SelectedTab;

import theming.LabelledView;

/**
 * One white line of text whose string and placement depend on variant. Variant 0 shows music and 1
 * shows notes. Variant 2 shows quotes or notes, chosen by SelectedTab.position. Any other
 * value shows today_quotes.
 */
public final class LabelView extends RelativeLayout implements LabelledView {

    /**
     * Set only by init, and only for a non-zero size. setColor and refresh dereference it.
     */
    public Context context;
    public String text;
    public Path path;
    public TextPaint textPaint;
    public int width;
    public int height;
    public boolean attached;
    /**
     * Picks the branch in every switch: 0, 1 and 2 have their own layouts, and any other value
     * uses the default one.
     */
    public final int variant;
    public Typeface typeface;


    /**
     * i is the variant and w and h are the drawing size. If both are zero, init leaves context,
     * path and textPaint null and text empty, so the view must not then be drawn, refreshed or
     * given a color while variant is 2.
     */
    public LabelView(int w, int h, int i, Context ctx, Typeface tf){
        super(ctx);
        variant = i;
        text = "";
        attached = false;
        typeface = tf;
        init(ctx, w, h);
    }

    @Override
    public void setColor(String s) {
        switch (variant){
            case 2:
                if(SelectedTab.position == 0)
                    text = context.getResources().getString(R.string.quotes);
                else
                    text = context.getResources().getString(R.string.notes);
                if(attached)
                    this.invalidate();
                break;
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        // Every branch does the same thing: it stores the typeface and invalidates if attached.
        // onDraw then applies the typeface to textPaint.
        switch (variant){
            case 0:
                typeface = tf;
                if(attached)
                    this.invalidate();
                break;
            case 1:
                typeface = tf;
                if(attached)
                    this.invalidate();
                break;
            case 2:
                typeface = tf;
                if(attached)
                    this.invalidate();
                break;
            default:
                typeface = tf;
                if(attached)
                    this.invalidate();
                break;
        }

    }

    @Override
    public void refresh() {
        switch (variant){
            case 0:
                text = context.getResources().getString(R.string.music);
                break;
            case 1:
                text = context.getResources().getString(R.string.notes);
                break;
            case 2:
                if(SelectedTab.position == 0)
                    text = context.getResources().getString(R.string.quotes);
                else
                    text = context.getResources().getString(R.string.notes);
                break;
            default:
                text = context.getResources().getString(R.string.today_quotes);
                break;
        }

        if(attached)
            this.invalidate();
    }

    public void init(Context ctx, int w, int h){
        // Java switch matching does not depend on case order, so the default placed before case 0
        // still takes only variants other than 0, 1 and 2. All branches set the same fields and
        // differ only in the starting string.
        switch (variant){
            case 1:
                // The check is an OR, so a zero width with a non-zero height still initializes.
                if((w != 0) || (h != 0)){
                    context = ctx;
                    width = w;
                    height = h;
                    path = new Path();
                    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    text = ctx.getResources().getString(R.string.notes);
                }
                break;
            case 2:
                if((w != 0) || (h != 0)){
                    context = ctx;
                    width = w;
                    height = h;
                    path = new Path();
                    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    if(SelectedTab.position == 0)
                        text = context.getResources().getString(R.string.quotes);
                    else
                        text = context.getResources().getString(R.string.notes);
                }
                break;
            default:
                if((w != 0) || (h != 0)){
                    context = ctx;
                    width = w;
                    height = h;
                    path = new Path();
                    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    text = ctx.getResources().getString(R.string.today_quotes);
                }
                break;
            case 0:
                if((w != 0) || (h != 0)){
                    context = ctx;
                    width = w;
                    height = h;
                    path = new Path();
                    textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    text = ctx.getResources().getString(R.string.music);
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // All branches are identical: the superclass runs first, then attached is set so later
        // invalidates go through.
        switch (variant){
            case 1:
                super.onAttachedToWindow();
                attached = true;
                break;
            case 2:
                super.onAttachedToWindow();
                attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                break;
            case 0:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Every branch clears attached before the superclass call, so setColor, setTypeface and
        // refresh stop invalidating from this point.
        switch (variant){
            case 1:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 2:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
            case 0:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (variant) {
            case 1:
                super.onDraw(canvas);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.WHITE);
                // Variant 1 is left-aligned at 60% of the height, with the baseline at 75% and
                // starting 4% in. With width 200 and height 100 that is 60-pixel text starting at
                // x 8, y 75. The int arithmetic in moveTo truncates, so 4*199/100 gives 7.
                textPaint.setTextSize(60*height/100f);
                textPaint.setTextAlign(Paint.Align.LEFT);

                textPaint.setTypeface(typeface);
                path.reset();
                path.moveTo(4 * width / 100, 75 * height / 100);
                path.lineTo(width, 75 * height / 100);
                canvas.drawTextOnPath(text, path, 0, 0, textPaint);
                break;
            case 2:
                super.onDraw(canvas);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.WHITE);
                // Variant 2 is centered across the full width at half the height in size, with the
                // baseline at 75% of the height.
                textPaint.setTextSize(50*height/100f);
                textPaint.setTextAlign(Paint.Align.CENTER);

                textPaint.setTypeface(typeface);
                path.reset();
                path.moveTo(0, 75 * height / 100);
                path.lineTo(width, 75 * height / 100);
                canvas.drawTextOnPath(text, path, 0, 0, textPaint);
                break;
            case 0:
                super.onDraw(canvas);
                textPaint.setTypeface(typeface);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.WHITE);
                // Variant 0 is 40% of the height and centered on a path along the bottom edge from
                // 5% of the width to the right edge. The negative vertical offset lifts it by
                // height/3, so with height 90 the baseline is at y 60.
                textPaint.setTextSize(40*height/100f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                path.reset();
                path.moveTo(5 * width / 100f, height);
                path.lineTo(width, height);
                canvas.drawTextOnPath(text, path, 0, -height / 3f, textPaint);
                break;
            default:
                super.onDraw(canvas);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.WHITE);
                // Other variants are 30% of the height and centered, with the baseline at 60% of
                // the height.
                textPaint.setTextSize(30*height/100f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(typeface);
                path.reset();
                path.moveTo(0, 60 * height / 100);
                path.lineTo(width, 60 * height / 100);
                canvas.drawTextOnPath(text, path, 0, 0, textPaint);
                break;
        }
    }

}
