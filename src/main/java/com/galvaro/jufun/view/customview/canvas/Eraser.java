/*
 * An eraser stroke: a Path whose pixels, drawn with DST_OUT, remove what is under them from the
 * layer it is drawn on.
 */
package com.galvaro.jufun.view.customview.canvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**橡皮擦*/
class Eraser extends CanvasAction {

	Path path = new Path();
	int size = 1;
	Paint paint;


	Eraser() {
	}
	
	Eraser(float x, float y, int size, int color) {
		super(color);
		this.size = size;
		path.moveTo(x, y);
		path.lineTo(x, y);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		// Under DST_OUT the red itself never appears; its full alpha removes the destination
		// wherever the stroke covers it.
		paint.setColor(Color.RED);
		paint.setStrokeWidth(size);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT ));  
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}
	
	@Override
	public void moveTo(float mx, float my) {
		// Straight segments to every point, without the 1 px threshold or the smoothing of
		// CanvasPath.
		path.lineTo(mx, my);
	}
	


}
