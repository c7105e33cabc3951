/*
 * Draws the colour list of an IconConfig as circles in a seven-column grid and lets a tap pick
 * one. The chosen hex is kept in selected, ringed on the next draw and sent to the listener.
 * Drawing and hit-testing use the same gap and cell sizes, so they stay aligned.
 */
package l7;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.lw.ingeniouslauncher.Launcher;

import core.IconConfig;

/**
 * The colour choices of config.colors as round swatches, seven a row: gaps of gridSize * 0.02
 * and cells of (gridSize - 8 gaps) / 7. A tap on a swatch selects it and tells the listener.
 */
public final class ColorGridView extends View {
    public interface OnColorSelectListener {
        void onColorSelect(String colorHex);
    }

    public final IconConfig config;
    public final int gridSize;
    public String selected;
    // the gap between cells and the cell side
    private final float gap, cell;
    private OnColorSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorGridView(Launcher launcher, IconConfig config, int gridSize) {
        super(launcher);
        this.config = config;
        this.gridSize = gridSize;
        // With gridSize 700, gap is 14 and cell is (700 - 112) / 7 = 84, so seven cells and eight
        // gaps fill the width exactly.
        gap = gridSize * 0.02f;
        cell = (gridSize - 8 * gap) / 7;
        // Starts on the config's own theme colour and falls back to the launcher's. Matching
        // against the list ignores case.
        selected = config.themeColor != null ? config.themeColor : launcher.getThemeColor();
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < config.colors.size(); i++) {
            String hex = config.colors.get(i);
            // Cell 8 sits in column 1, row 1. With the numbers above, its centre is 14 + 98 + 42 =
            // 154 on both axes.
            float cx = gap + (i % 7) * (cell + gap) + cell / 2;
            float cy = gap + (i / 7) * (cell + gap) + cell / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + hex));
            // The swatch radius is 0.4 of the cell and the ring radius 0.47, which leaves a gap
            // between them.
            canvas.drawCircle(cx, cy, cell * 0.4f, paint);
            if (hex.equalsIgnoreCase(selected)) {
                // a ring around the chosen colour
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell * 0.05f);
                canvas.drawCircle(cx, cy, cell * 0.47f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Removing the leading gap makes each cell plus the gap after it one band of width
            // cell + gap, so a tap in a gap counts for the cell to its left or above. A tap at
            // (160, 160) gives 146 / 98, which is column 1, row 1, index 8.
            float x = event.getX() - gap, y = event.getY() - gap;
            int col = (int) (x / (cell + gap)), row = (int) (y / (cell + gap));
            int index = row * 7 + col;
            // The x and y checks are needed because the int cast rounds small negatives toward
            // zero, which would map taps in the first gap to column 0.
            if (x >= 0 && y >= 0 && col < 7 && index < config.colors.size()) {
                selected = config.colors.get(index);
                invalidate();
                if (listener != null) {
                    listener.onColorSelect(selected);
                }
            }
        }
        // Returning true for every event, including the down event, is what lets the view receive
        // the later up event.
        return true;
    }
}
