/*
 * Base type for drawable canvas actions: holds a color (black by default) and empty draw and
 * moveTo hooks that subclasses override.
 */
package com.galvaro.jufun.view.customview.canvas;

import android.graphics.Canvas;
import android.graphics.Color;

public class CanvasAction {

	public int color = Color.BLACK;

	public enum Type {
		PATH, ERASER
	}

	CanvasAction() {

	}

	CanvasAction(int color) {
		this.color = color;
	}

	public void draw(Canvas canvas) {

	}

	public void moveTo(float mx, float my) {

	}

}
