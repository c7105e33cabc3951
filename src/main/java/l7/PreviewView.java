/*
 * Lays out one app view per configured item over a rounded outline in the theme colour.
 * setIconStyle rebuilds those children whenever the style changes.
 */
package l7;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.Launcher;

import java.util.ArrayList;

import core.IconConfig;
import core.IconUtils;

/**
 * A small home-screen outline showing the dock icons (the first launchable apps) in one icon
 * style.
 */
public final class PreviewView extends RelativeLayout {
    public final Launcher launcher;
    public final int w, h;
    public final ArrayList<IconConfig> items;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreviewView(Launcher launcher, int w, int h, ArrayList<IconConfig> items) {
        super(launcher);
        this.launcher = launcher;
        this.w = w;
        this.h = h;
        this.items = items;
        // RelativeLayout skips onDraw by default, so without this call the outline never appears.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2, launcher.spacing));
        setIconStyle(launcher.getIconStyle());
    }

    /** Redraws the icons in the given style. */
    public void setIconStyle(int style) {
        removeAllViews();
        // The loop ends at the first index with no app, even if items has more entries.
        for (int i = 0; i < items.size() && IconUtils.hasApp(i, launcher.appList); i++) {
            IconConfig config = items.get(i);
            // Writes the style into the passed-in config objects themselves, so anyone else
            // holding them sees the change.
            config.iconStyle = style;
            View icon = IconUtils.createAppView(launcher.appList, i, config, 1);
            // a preview, not a shortcut
            icon.setOnClickListener(null);
            icon.setClickable(false);
            addView(icon);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The theme colour is read on every draw, so an invalidate picks up a changed colour.
        paint.setColor(Color.parseColor("#" + launcher.getThemeColor()));
        // Insetting by half the stroke keeps the whole line inside the view. With stroke 4 the
        // rectangle runs from 2 to w - 2.
        float s = paint.getStrokeWidth() / 2;
        float r = launcher.margin * 2;
        canvas.drawRoundRect(s, s, w - s, h - s, r, r, paint);
    }
}
