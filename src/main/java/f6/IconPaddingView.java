package f6;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import r6.SettingsPageFactory;

/** A labelled slider choosing the icon padding, 0..30; user moves go to the listener. */
public final class IconPaddingView extends LinearLayout {
    public interface OnIconPaddingChange {
        void onIconPaddingChange(int padding);
    }

    public final Launcher launcher;
    public final TextView label;
    public final SeekBar seekBar;
    private OnIconPaddingChange listener;

    public IconPaddingView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        setOrientation(VERTICAL);
        label = SettingsPageFactory.text(launcher, "", 16);
        addView(label);
        seekBar = new SeekBar(launcher);
        seekBar.setMax(30);
        ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#" + launcher.getThemeColor()));
        seekBar.setProgressTintList(tint);
        seekBar.setThumbTintList(tint);
        addView(seekBar, new LayoutParams(-1, -2));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showValue(progress);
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
        });
        showValue(0);
    }

    public void setIconPaddingValue(int padding) {
        seekBar.setProgress(padding);
        showValue(seekBar.getProgress());
    }

    public void setOnIconPaddingChange(OnIconPaddingChange listener) {
        this.listener = listener;
    }

    private void showValue(int padding) {
        label.setText(launcher.getString(R.string.icon_padding) + ": " + padding);
    }
}
