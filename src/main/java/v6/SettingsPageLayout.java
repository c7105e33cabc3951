/*
 * A bare RelativeLayout that carries the launcher, the screen's root view and a kind for the code
 * that fills it; it adds no children and overrides nothing.
 */
package v6;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.Launcher;

/** A page of the theme-colour screen; parentView is that screen's root view. */
public final class SettingsPageLayout extends RelativeLayout {
    public final Launcher launcher;
    public final View parentView;
    public final int kind;

    public SettingsPageLayout(Launcher launcher, View parentView, int kind) {
        super(launcher);
        this.launcher = launcher;
        this.parentView = parentView;
        this.kind = kind;
    }
}
