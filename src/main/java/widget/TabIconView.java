/*
 * Draws one drawable centred at (size/2, size/2): the quotes icon for variant 1, the notes icon
 * otherwise. It is tinted with the hex colour in color. setColor picks the tint from the static
 * SelectedTab.position at call time: variant 0 takes the given colour only when position is 1, any
 * other variant only when it is 0, and both fall back to white. The attached flag, kept by the
 * attach and detach callbacks, lets setColor skip invalidate off screen, while the stored colour
 * still applies at the next draw. setTypeface and refresh do nothing.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.R;

import app.home.SelectedTab;

import theming.LabelledView;

/**
 * A single tinted icon centred in a square whose side is size.
 */
public final class TabIconView extends RelativeLayout implements LabelledView {

    public final int variant, iconInset, size;
    public boolean attached;
    public String color;
    /**
     * Loaded once in the constructor and final, so a view's icon never changes.
     */
    public final Drawable icon;

    @Override
    public void setColor(String c) {
        switch (variant) {
            case 0:
                // Position is read only here, so a later tab change leaves the tint as it is until
                // setColor runs again.
                if(SelectedTab.position == 1)
                    color = c;
                else
                    color = "FFFFFF";
                // When detached, the colour is only stored and is used at the next draw.
                if(attached)
                    this.invalidate();
                break;
            default:
                if(SelectedTab.position == 0)
                    color = c;
                else
                    color = "FFFFFF";
                if(attached)
                    this.invalidate();
                break;
        }
    }

    @Override
    public void setTypeface(Typeface tf) {

    }

    @Override
    public void refresh(){

    }

    /**
     * iconInset is size/40 and the icon spans 24 insets. A size of 200 gives an inset of 5 and
     * bounds from 40 to 160. Below 40 the inset is 0 and the icon has no area. Variant 1 uses
     * quotes and any other variant uses notes.
     */
    public TabIconView(int s, int i, Context ctx, String c){
        super(ctx);
        attached = false;
        variant = i;
        color = c;
        size = s;

        // Integer division: size 100 gives inset 2 and bounds 26 to 74, a 48 px icon rather than
        // 60 of 100.
        iconInset = s/40;
        switch (variant){
            default:
                icon = ctx.getResources().getDrawable(R.drawable.notes);
                break;
            case 1:
                icon = ctx.getResources().getDrawable(R.drawable.quotes);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        switch (variant){
            case 0:
                super.onAttachedToWindow();
                attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch (variant){
            case 0:
                // The flag is cleared before super, so setColor requests no invalidate while
                // teardown runs.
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
    public void onDraw(Canvas canvas) {

        switch (variant) {
            case 0:
                super.onDraw(canvas);

                // cy reuses cx, so the icon centres at (size/2, size/2) whatever the view's real
                // height.
                int cx = size>>1;
                int cy = cx;
                Drawable ti = icon;
                if(ti != null) {
                    ti.setBounds(cx - iconInset * 12, cy - iconInset * 12,
                            cx + iconInset * 12, cy + iconInset * 12);
                    // SRC_ATOP replaces the icon's colour but keeps its alpha. color is parsed on
                    // every draw and must be hex without "#".
                    ti.setColorFilter(Color.parseColor("#"+color), PorterDuff.Mode.SRC_ATOP);
                    ti.draw(canvas);
                }
                break;
            default:
                super.onDraw(canvas);
                cx = size>>1;
                cy = cx;
                ti = icon;
                if(ti != null) {
                    ti.setBounds(cx - iconInset * 12, cy - iconInset * 12,
                            cx + iconInset * 12, cy + iconInset * 12);
                    ti.setColorFilter(Color.parseColor("#"+color), PorterDuff.Mode.SRC_ATOP);
                    ti.draw(canvas);
                }
                break;

        }
    }

}
