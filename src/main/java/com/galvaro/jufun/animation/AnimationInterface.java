/*
 * Contract with three methods: per-frame update taking elapsed time, drawing onto a Canvas, and
 * clearing what is drawn.
 */
package com.galvaro.jufun.animation;

import android.graphics.Canvas;

public interface AnimationInterface {
	void update(float deltaTime);
	//animation process and drawing
	void present(Canvas context,float deltaTime);
	void clearDrawingAnimation();
}
