/*
 * Handles gestures and presses on a home-screen widget whose kind is picked by variant: 0 for the
 * battery view, 1 for ClockView, any other value for AlarmWidgetView. Swipes and double taps
 * forward fixed gesture codes to the launcher, whatever the variant. A press inside the widget
 * opens either a package saved in preferences or the system battery-usage or alarms screen. layout
 * must be the view type matching variant, because handleTouch casts it.
 */
package widget;

import common.ActionTile;
import core.IconUtils;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.lw.ingeniouslauncher.Launcher;
import com.lw.ingeniouslauncher.R;

import app.home.HomeLayoutBuilder;

public final class WidgetTapListener extends ActionTile {
	public final Context context;
	public final int width, height, variant;
	public final RelativeLayout layout;
	
	public WidgetTapListener(RelativeLayout layout, Context context, final int width, final int height, Context activityContext, int variant) {
		// The superclass gets the first context, while activities are started from
		// activityContext.
		super(context);
		this.variant = variant;
		this.layout = layout;
		this.width = width;
		this.height = height;
		this.context = activityContext;
	}
	
	@Override
	public final void onSwipeUp() {
		// Every variant sends code 1 here. Swipe down, left, right and double tap send 2 to 5 in
		// the same way.
		switch (variant) {
			case 0: Launcher.instance.performGestureAction(1); break;
			case 1: Launcher.instance.performGestureAction(1); break;
			default: Launcher.instance.performGestureAction(1); break;
		}
	}
	@Override
	public final void onSwipeDown() {
		switch (variant) {
			case 0: Launcher.instance.performGestureAction(2); break;
			case 1: Launcher.instance.performGestureAction(2); break;
			default: Launcher.instance.performGestureAction(2); break;
		}
	}
	
	@Override
	public final void onSwipeLeft() {
		switch (variant) {
			case 0: Launcher.instance.performGestureAction(3); break;	
			case 1: Launcher.instance.performGestureAction(3); break;	
			default: Launcher.instance.performGestureAction(3); break;	
		}
	}
	
	@Override
	public final void onSwipeRight() {
		switch (variant) {
			case 0: Launcher.instance.performGestureAction(4); break;
			case 1: Launcher.instance.performGestureAction(4); break;
			default: Launcher.instance.performGestureAction(4); break;
		}
	}
	
	@Override
	public final void onDoubleTap() {
		switch (variant) {
			case 0: Launcher.instance.performGestureAction(5); break;
			case 1: Launcher.instance.performGestureAction(5); break;
			default: Launcher.instance.performGestureAction(5); break;
		}
	}
	
	@Override
	public void bindView() {
		// Passes an analytics event builder with category BATTERY for variant 0 and CLOCK for all
		// others, along with the string BIND_VIEW.
		switch (variant) {
			case 0:
				IconUtils.sendEvent(new HitBuilders.EventBuilder().setCategory("BATTERY"), "BIND_VIEW");
				break;
			case 1:
				IconUtils.sendEvent(new HitBuilders.EventBuilder().setCategory("CLOCK"), "BIND_VIEW");
				break;
			default:
				IconUtils.sendEvent(new HitBuilders.EventBuilder().setCategory("CLOCK"), "BIND_VIEW");
				break;
		}
	}
	
	@Override
	public void handleTouch(MotionEvent event){
		switch (variant) {
			case 0:
				// Only the initial press can launch anything.
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					BatteryWidgetView batteryView = (BatteryWidgetView) layout;
					// The press x is written into the battery view before the bounds check, so it
					// is updated even for presses outside the widget.
					batteryView.touchX = event.getX();
					float touchY = event.getY();
					float posX = batteryView.touchX;
					float posY = touchY;
					// Bounds are strict: a press exactly on x 0 or x width is ignored.
					if(posX > 0 && posX < width && posY > 0 && posY < height) {
						// When the preference flag is set, the package name stored under the
						// matching key is launched; an empty string is passed if none was saved.
						if(HomeLayoutBuilder.prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
							IconUtils.launchApp(HomeLayoutBuilder.prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
						} else {
							Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
							// NEW_TASK lets startActivity run from a context that is not an
							// Activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							// Checking resolveActivity first skips devices with no handler for the
							// intent, rather than letting startActivity throw
							// ActivityNotFoundException.
							if (context.getPackageManager().resolveActivity(intent, 0) != null) {
								context.startActivity(intent);
							}
						}
					}
				}
				break;
			case 1:
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					ClockView clockView = (ClockView) layout;
					clockView.scale = event.getX();
					float yScale = event.getY();
					float posX = clockView.scale;
					float posY = yScale;
					// Only the top three quarters of the widget count: with height 400, a press at
					// y 300 or lower is ignored.
					if(posX > 0 && posX < width && posY > 0 && posY < height*3/4f) {
						if(HomeLayoutBuilder.prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
							IconUtils.launchApp(HomeLayoutBuilder.prefs.getString(R.string.pref_key__default_clock_activity_pkg, ""));
						} else {
							Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if (context.getPackageManager().resolveActivity(intent, 0) != null) {
								context.startActivity(intent);
							}
						}
					}
				}
				break;
			default:
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					// Shares the clock preference keys and the alarms intent with variant 1, but
					// accepts presses over the full height.
					AlarmWidgetView analogClockView = (AlarmWidgetView) layout;
					analogClockView.scale = event.getX();
					float yScale = event.getY();
					float posX = analogClockView.scale;
					float posY = yScale;
					if(posX > 0 && posX < width && posY > 0 && posY < height) {
						if(HomeLayoutBuilder.prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
							IconUtils.launchApp(HomeLayoutBuilder.prefs.getString(R.string.pref_key__default_clock_activity_pkg, ""));
						} else {
							Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							if (context.getPackageManager().resolveActivity(intent, 0) != null) {
								context.startActivity(intent);
							}
						}
					}
				}
				break;
		}
	}
}
