/*
 * Turns one click into an action picked by the integer code given when the listener is built. One
 * instance is made per clickable view, and each carries its own code. Every instance shares the
 * builder's musicOverlay: some codes slide it in and some hide it. Other codes pass a gesture code
 * to the Launcher singleton.
 */
package app.home;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.lw.ingeniouslauncher.Launcher;

/**
 * Clicks on the home screen by code: 0 the "music" label and 1 the arrow beside it slide the music
 * overlay in, 4 a tap outside its frame closes it, 5 the frame keeps it open, 2 the dock button
 * and 3 the dock arrow open the all-apps panel, 6 the settings button opens settings.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeLayoutBuilder builder;
    public final int code;

    public HomeClickListener(HomeLayoutBuilder builder, int code) {
        this.builder = builder;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Code 5, and any code not listed, matches no case, so the click is consumed with no
        // effect; this is what keeps the overlay up when its frame is tapped.
        switch (code) {
            case 0:
            case 1:
                builder.musicOverlay.setVisibility(View.VISIBLE);
                // The slide starts one full screen width to the left and ends in place: on a 1080
                // px screen it moves from x -1080 to 0 in 200 ms at constant speed.
                TranslateAnimation slideIn = new TranslateAnimation(-Launcher.instance.screenWidth, 0, 0, 0);
                slideIn.setInterpolator(new LinearInterpolator());
                slideIn.setDuration(200L);
                builder.musicOverlay.startAnimation(slideIn);
                break;
            case 2:
            case 3:
                // Gesture code 1 expands the sliding panel, the same as a swipe up.
                Launcher.instance.performGestureAction(1);
                break;
            case 4:
                // The overlay hides at once, with no slide back.
                builder.musicOverlay.setVisibility(View.GONE);
                break;
            case 6:
                // Gesture code 5 opens the settings pager, the same as a double tap.
                Launcher.instance.performGestureAction(5);
                break;
        }
    }
}
