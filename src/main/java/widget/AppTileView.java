/*
 * Draws a rectangular tile filled with a half-transparent tint of the theme colour and outlined in
 * the opaque colour. A bold white label is centred across it; the label text comes from the string
 * resource that refresh reads. setColor and setTypeface store the new value and call invalidate
 * only while the view is attached. Values set before attachment therefore show on the first draw.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.ingeniouslauncher.R;

import theming.LabelledView;

public final class AppTileView extends RelativeLayout implements LabelledView {
	public String colorHex;
	public Context context;
	public Path path;
	public int width, height;
	public Paint paint;
	public Typeface typeface;
	public TextPaint textPaint;
	public boolean attached = false;
	public String label = "";
	
	public AppTileView(int width, int height, Context context, Typeface typeface, String colorHex) {
		super(context);
		this.colorHex = colorHex;
		this.typeface = typeface;
		// With both sizes zero, only colour and typeface are stored: context, paints and path stay
		// unset and the label is not loaded.
		if(width!=0 || height!= 0) {
			this.context = context;
			this.width = width;
			this.height = height;
			path = new Path();
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			refresh();
		}
	}
	@Override
	public void setColor(String colorHex) {
		this.colorHex = colorHex;
		if(attached) invalidate();
	}
	
	@Override
	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		if(attached) invalidate();
	}
	@Override
	public void refresh() {
		label = context.getResources().getString(R.string.apps);
		if(attached) invalidate();
	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// colorHex must be six RGB hex digits. The 80 prefix is the alpha byte, 128 of 255, so the
		// fill is about half opaque.
		paint.setColor(Color.parseColor("#80"+colorHex));
		paint.setStyle(Paint.Style.FILL);
		// Integer percent of the width: a 300-wide tile gets a 6-pixel outline.
		paint.setStrokeWidth((width*2)/100);
		path.reset();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height);
		path.lineTo(0, height);
		path.close();
		canvas.drawPath(path, paint);
		paint.setColor(Color.parseColor("#"+colorHex));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);

		
		
		
		
		textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		// Text size is half the height, and the baseline runs across the full width at 65% of the
		// height. For height 200 that gives size 100 on y = 130, with CENTER alignment placing the
		// text mid-path.
		textPaint.setTextSize((height*50)/100f);
		textPaint.setTextAlign(Paint.Align.CENTER);
		path.reset();
		path.moveTo(0,(height*65)/100);
		path.lineTo(width, (height*65)/100);
		canvas.drawTextOnPath(label, path, 0f, 0f, textPaint);
		
		
	}
	
}
