/*
 * A seek bar tinted in the theme colour that passes position changes made by the user to one
 * listener. Values set from code are shown but never reach that listener.
 */
package f6;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.SeekBar;

import com.lw.ingeniouslauncher.Launcher;

/** The icon padding slider, 0..30; moves made by the user go to the listener. */
public final class IconPaddingView extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public interface OnIconPaddingChange {
        void onIconPaddingChange(int padding);
    }

    private OnIconPaddingChange listener;

    public IconPaddingView(Launcher launcher) {
        super(launcher);
        setMax(30);
        // The theme colour string is taken without its leading #, so it is prefixed here before
        // parsing. The same tint colours both the progress track and the thumb.
        ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#" + launcher.getThemeColor()));
        setProgressTintList(tint);
        setThumbTintList(tint);
        setOnSeekBarChangeListener(this);
    }

    /**
     * Goes through SeekBar.setProgress, which clamps to 0..30 (45 shows as 30) and reports
     * fromUser as false, so the listener is not called.
     */
    public void setIconPaddingValue(int padding) {
        setProgress(padding);
    }

    public void setOnIconPaddingChange(OnIconPaddingChange listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The fromUser check keeps updates made from code from echoing back as padding changes.
        if (fromUser && listener != null) {
            listener.onIconPaddingChange(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
