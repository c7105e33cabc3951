/*
 * Cross-fades two layers while the sliding panel is dragged.
 */
package app.pages;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** Fades the dock seat out and the all-apps layout in as the panel slides open. */
public final class DockSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final RelativeLayout dockSeat;

    public DockSlideListener(Launcher launcher, RelativeLayout dockSeat) {
        this.launcher = launcher;
        this.dockSeat = dockSeat;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // slideOffset runs from 0 when collapsed to 1 when expanded, so the two alphas always sum
        // to 1: at 0.25 the dock is at 0.75 and all-apps at 0.25.
        dockSeat.setAlpha(1 - slideOffset);
        // launcher.allAppsLayout is read on every call, so it must be set before the panel is
        // first dragged.
        launcher.allAppsLayout.setAlpha(slideOffset);
    }
}
