/*
 * A single freehand stroke: an anti-aliased Path with round joins and caps, in a fixed width and
 * color, that turns each move into a smoothed quadratic curve.
 */
package com.galvaro.jufun.view.customview.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**单个笔画*/
class CanvasPath extends CanvasAction {

	Path path = new Path();

	int size = 1;
	float oldX;
	float oldY;

	Paint paint;

	CanvasPath() {
	}

	CanvasPath(float x, float y, int size, int color) {
		super(color);
		this.size = size;
		// A moveTo and a lineTo to the same point leave a zero-length segment, which the round cap
		// draws as a dot when the stroke is only a tap.
		path.moveTo(x, y);
		path.lineTo(x, y);
		paint = new Paint();

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(color);
		paint.setStrokeWidth(size);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		oldX = x;
		oldY = y;
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	public void moveTo(float mx, float my) {
		// Moves under 1 px on both axes are ignored. Otherwise the previous point becomes the
		// control point and the curve ends at the midpoint: from (0, 0) to (10, 4) it ends at (5,
		// 2).
		float dx = Math.abs(mx - oldX);
		float dy = Math.abs(oldY - my);
		if (dx >= 1 || dy >= 1) {
			path.quadTo(oldX, oldY, (oldX + mx) / 2, (oldY + my) / 2);
			oldX = mx;
			oldY = my;
		}
	}

}
