/*
 * Builds a full-screen, title-less dialog whose only content is a ViewPager. The launcher is the
 * context for both, and the kind fixed at construction picks which MultiPageAdapter constructor
 * fills the pager with this dialog.
 */
package r6;

import android.app.Dialog;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lw.ingeniouslauncher.Launcher;

import java.util.ArrayList;

import app.pages.MultiPageAdapter;

/**
 * A full-screen settings screen holding a two-page pager. Kind 0 is the settings menu (menu, text
 * size); kind 1 the widget apps and switches (clock/battery apps, on/off switches). Back closes it.
 */
public final class SettingsPager extends Dialog {
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();
    public final Launcher launcher;
    public final int kind;
    public final ViewPager pager;

    public SettingsPager(Launcher launcher) {
        this(launcher, 0);
    }

    public SettingsPager(Launcher launcher, int kind) {
        super(launcher, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.launcher = launcher;
        this.kind = kind;
        pager = new ViewPager(launcher);
        // Only kind 0 takes the one-argument adapter. Every other value, not just 1, takes the
        // (this, 0) form.
        pager.setAdapter(kind == 0 ? new MultiPageAdapter(this) : new MultiPageAdapter(this, 0));
        // The pager is the whole content view, so the fullscreen theme gives it the entire screen.
        setContentView(pager);
    }
}
