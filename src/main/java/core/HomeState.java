/*
 * A shared registry of the home screen's live widgets and of every view that must follow the theme
 * colour. Builders fill the widget fields and register views. The broadcast receiver in Launcher
 * refreshes the battery and clock fields, and setColor pushes a new colour to everything held
 * here. One instance lives in Launcher.homeState and is replaced on each onCreate.
 */
package core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import theming.LabelledView;
import updater.WidgetUpdater;
import widget.BatteryWidgetView;
import widget.ClockView;
import widget.DateQuoteView;

/**
 * The live widgets of the home screen and every view that follows the theme colour.
 */
public final class HomeState {
    /**
     * Each widget field is null until that widget is built, so every user null-checks it.
     */
    public BatteryWidgetView batteryView;
    public ClockView clockView;
    public DateQuoteView infoCardView;
    public List<View> progressViews;
    public final List<LabelledView> themedViews = new ArrayList<>();
    public final List<WidgetUpdater> textViews = new ArrayList<>();

    public void registerView(LabelledView view) {
        themedViews.add(view);
    }

    /** Takes the themed views an earlier build put in a shared box out of it and out of the list. */
    public void removeThemedViews(ViewGroup box) {
        // Walks backwards, so removing a child does not shift the children still to visit.
        for (int i = box.getChildCount() - 1; i >= 0; i--) {
            if (box.getChildAt(i) instanceof LabelledView) {
                // Taken out of the list as well as the box, so later recolouring no longer reaches
                // the detached view.
                themedViews.remove(box.getChildAt(i));
                box.removeViewAt(i);
            }
        }
    }

    /** The weather views read their texts here, before their first draw. */
    public void registerTextView(WidgetUpdater view) {
        // Order per view: registered, then loadLabels, then update, all before its first draw.
        textViews.add(view);
        view.loadLabels();
        view.update();
    }

    /** Recolours every registered view and the home widgets with the new theme colour. */
    public void setColor(String colorHex) {
        for (LabelledView view : themedViews) view.setColor(colorHex);
        for (WidgetUpdater view : textViews) view.setColor(colorHex);
        if (batteryView != null) {
            // The battery and info-card views take the colour through a field and need invalidate
            // to redraw with it.
            batteryView.colorHex = colorHex;
            batteryView.invalidate();
        }
        if (infoCardView != null) {
            infoCardView.colorHex = colorHex;
            infoCardView.invalidate();
        }
        if (progressViews != null) {
            // Progress views receive no colour, only a redraw.
            for (View view : progressViews) view.invalidate();
        }
    }
}
