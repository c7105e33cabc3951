/*
 * Draws one of three stroked figures chosen by variant: two left-pointing chevrons (0), three
 * slanted outlines in a row (1), or lines, a filled band at the right and two dots (2). The
 * constructor gives width, height, halfWidth and unit a different meaning per variant, and onDraw
 * reads them per variant the same way. Only colour changes take effect, with a redraw while
 * attached; setTypeface and refresh do nothing.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theming.LabelledView;

public final class StatusIconView extends RelativeLayout implements LabelledView {
	public boolean attached;
	public final Path path;
	public final Paint paint;
	public String color;
	public final int height, halfWidth, width, unit;
	public final int variant;
	
	public StatusIconView(int width, int height, int variant, Context context, String color) {
		super(context);
		this.variant = variant;
		// Any variant other than 1 or 2 takes the default branch. There the width field holds the
		// passed height, height holds width/60, and unit is half the passed height. In onDraw,
		// only variant 0 keeps the chevron drawing; other values fall to the variant-2 drawing.
		switch (variant) {
			default: 
				attached = false;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(1);
				path = new Path();
				this.color = color;
				this.width = height;
				this.height = width/60;
				this.halfWidth = width/2;
				this.unit = height/2;
				break;
			case 1:
				this.color = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				this.width = width;
				this.height = height;
				this.unit = width/60;
				this.halfWidth = width/2;
				break;
			case 2:
				attached = false;
				this.color = color;
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				path = new Path();
				this.width = width;
				this.height = height;
				this.halfWidth = height/40;
				this.unit = height/2;
				break;
		}
		
	}
	@Override
	public void setColor(String color) {
		switch (variant) {
			case 0:
			case 1:
			default:
				this.color = color;
				if(attached) invalidate();
				break;
		}
	}
	@Override
	public void setTypeface(Typeface typeface) {}
	@Override
	public void refresh() {}
	
	@Override
	public void onAttachedToWindow() {
		switch (variant) {
			case 0:
				super.onAttachedToWindow();
				attached = true;
				break;
			case 1:
				super.onAttachedToWindow();
				attached = true;
				break;
			default:
				super.onAttachedToWindow();
				attached = true;
				break;
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		switch (variant) {
			case 0:
				attached = false;
				super.onDetachedFromWindow();
				break;
			case 1:
				attached = false;
				super.onDetachedFromWindow();
				break;
			default:
				attached = false;
				super.onDetachedFromWindow();
				break;
		}
	}
	@Override
	public void onDraw(Canvas canvas) {
		switch (variant) {
			// Example with width 600 and height 200 passed in: height field 10, halfWidth 300,
			// unit 100, width field 200. That gives chevrons (300,50)-(10,100)-(300,150) and
			// (400,150)-(220,100)-(400,50). This branch skips super.onDraw.
			case 0:
				paint.setColor(Color.parseColor("#"+color));
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(6f);
				path.reset();
				path.moveTo(halfWidth, height*5);
				path.lineTo(height, unit);
				path.lineTo(halfWidth, width-height*5);
				path.moveTo(halfWidth+height*10, height*15);
				path.lineTo(height*22, unit);
				path.lineTo(halfWidth+height*10, width-height*15);
				canvas.drawPath(path, paint);
				break;
			case 1: 
				super.onDraw(canvas);
				paint.setStyle(Paint.Style.STROKE);
				// unit/6 is integer division: unit 10 gives a 1-pixel stroke.
				paint.setStrokeWidth(unit/6);
				paint.setColor(Color.parseColor("#"+color));
				int time_offset = 0;
				// Passes 0 and 1 each draw a segment one sixth of the width wide, then shift the
				// offset by that much; pass 2 stretches to the right edge. For width 600 (unit 10)
				// the segments start at 0, 100 and 200, and the last reaches 600. The paths are
				// left open, so no bottom edge is drawn.
				for(int time_count = 0; time_count <= 2; time_count++){
					if(time_count <= 1){
						path.reset();
						path.moveTo(time_offset, height);
						path.lineTo(time_offset+unit, unit*2);
						path.lineTo(time_offset+(halfWidth/3), unit*2);
						path.lineTo(time_offset+(halfWidth/3)-unit, height);
	
						canvas.drawPath(path, paint);
						time_offset = time_offset+(halfWidth/3);
					}
					else{
						path.reset();
						path.moveTo(time_offset, height);
						path.lineTo(time_offset+unit, unit*2);
						path.lineTo(width, unit*2);
						path.lineTo(width-unit, height);
	
						canvas.drawPath(path, paint);
					}
				}
				break;
			// Reached by variant 2 and by any value other than 0 or 1. With height 400 and width
			// 200, halfWidth is 10 and unit 200. The first path runs
			// (200,5)-(5,5)-(5,100)-(185,115), and the band spans x 185 to 195 between y 115 and
			// 285.
			default:
				super.onDraw(canvas);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#"+color));
				paint.setStrokeWidth(halfWidth/6);
				
				path.reset();
				path.moveTo(width, halfWidth/2);
				path.lineTo(halfWidth/2, halfWidth/2);
				path.lineTo(halfWidth/2, unit/2);
				path.lineTo(width-halfWidth*3/2, unit/2+halfWidth*3/2);
				canvas.drawPath(path, paint);
				
				path.reset();
				path.moveTo(width-halfWidth*3/2, unit/2+halfWidth*3/2);
				path.lineTo(width-halfWidth/2, unit/2+halfWidth*5/2);
				path.lineTo(width-halfWidth/2, height-unit/2-halfWidth*5/2);
				path.lineTo(width-halfWidth*3/2, height-unit/2-halfWidth*3/2);
				path.lineTo(width-halfWidth*3/2, unit/2+halfWidth*3/2);
				// The band is filled at alpha 8C (140 of 255), then outlined again in the opaque
				// colour.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.parseColor("#8C"+color));
				canvas.drawPath(path, paint);
				paint.setStyle(Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#"+color));
				canvas.drawPath(path, paint);
	
				
				path.reset();
				path.moveTo(halfWidth/2, height-halfWidth/2);
				path.lineTo(halfWidth/2, height-unit/2);
				path.lineTo(width-halfWidth*3/2, height-unit/2-halfWidth*3/2);
				canvas.drawPath(path, paint);
				paint.setStyle(Paint.Style.FILL);
				// Dots of radius halfWidth/3, integer-divided (3 for halfWidth 10), sit at the
				// lower-left end of the bottom line and near the top-right corner.
				canvas.drawCircle((halfWidth/2), height-halfWidth/2, halfWidth/3, paint);
				canvas.drawCircle(width-halfWidth/3, halfWidth/2, halfWidth/3, paint);
				break;
		}
			
			
	}
}
