/*
 * Draws a battery gauge: an outlined body, a cap line above it, and a bar inside the body that
 * rises with the charge percentage. The percentage is written below the body, and a charging or
 * discharging status runs vertically near the right edge. updateBatteryLevel sets the percentage
 * and status fields, and onDraw renders whatever they hold. The constructor assigns none of the
 * paints, path, path effect, sizes or texts, so whoever creates the view must set them before the
 * first draw.
 */
package widget;

import core.IconUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.Launcher;

import power.PowerStateListener;

public final class BatteryWidgetView extends RelativeLayout implements PowerStateListener {
	public String colorHex, chargingText, dischargingText, statusText;
	public Path path;
	public int width, height, fillHeight, batteryPercent, unit;
	public CornerPathEffect pathEffect;
	public Typeface typeface;
	public Paint paint;
	public Context context;
	public TextPaint textPaint;
	public float touchX;
	public boolean attached = false;
	
	public BatteryWidgetView(Context context) {
		super(context);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// Posts a WidgetTicker to the attaching thread's looper, 350 ms after each attach.
		new Handler().postDelayed(new WidgetTicker(this, 18), 350);
	}
	
	@Override
	public void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	public void updateBatteryLevel() {
		// Reads the battery through the launcher's static instance, not through this view's own
		// context field.
		Context context = Launcher.instance;
		// Falls back to 50% when the level can't be read
		float batPercentage = 50;
		if(context != null) {
			try {
				BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
				batPercentage = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
			} catch (Exception ex) {}	
		}
		batteryPercent = (int)batPercentage;
		if(IconUtils.isCharging()) statusText = chargingText;
		else statusText = dischargingText;
	}
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#"+colorHex));
		paint.setStrokeWidth(unit/2);
		path.reset();
		path.moveTo(unit*3, unit*3);
		path.lineTo(unit*3, height*7/10);
		path.lineTo(width/2, height*7/10);
		path.lineTo(width/2, unit*3);
		path.lineTo(unit*3, unit*3);
		path.close();
		canvas.drawPath(path, paint);
		// The corner effect applies to the cap line. The paint.reset() further down removes it
		// again, so the body outline drawn at the start of each draw has sharp corners.
		paint.setPathEffect(pathEffect);
		paint.setColor(Color.parseColor("#"+colorHex));
		paint.setStrokeWidth(width/20);
		path.reset();
		path.moveTo(unit*3+width*12/100,unit);
		path.lineTo(((unit*3)+(width*12/100)+(width*32/100)), unit);
		path.close();
		canvas.drawPath(path, paint);
		
		textPaint.setColor(Color.WHITE); 
		textPaint.setStrokeWidth(width/20);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(width/8);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(typeface);
		path.reset();
		path.moveTo(unit*3, height*85/100);
		path.lineTo(width/2,height*85/100);
		canvas.drawTextOnPath(batteryPercent+"%", path, 0f, 0f, textPaint);
		path.reset();
		path.moveTo(width-unit*5, unit*5);
		path.lineTo(width-unit*5, height*3/4-unit*5);
		// Along this vertical path the status text runs top to bottom, from 5 units below the top
		// to 5 units above three quarters of the height.
		canvas.drawTextOnPath(statusText, path, 0f, 0f, textPaint);
		
		
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#CC"+colorHex));
		paint.setStrokeWidth((width/2)-(unit*3));
		paint.setStyle(Paint.Style.STROKE);
		// The bar's stroke is as wide as the body's inner span and centred on it, so the bar fills
		// the body from the bottom up. Example: height 400, unit 10, 60%. The body spans y 30 to
		// 280, fillHeight = 250*60/100 = 150, so the bar reaches y 130.
		fillHeight = ((height*7/10)-(unit*3))*batteryPercent/100;
		path.reset();
		path.moveTo(unit*3+(((width/2)-(unit*3))/2), height*7/10);
		path.lineTo(unit*3+(((width/2)-(unit*3))/2), (height*7/10)-fillHeight);
		canvas.drawPath(path, paint);
	}
	
}
