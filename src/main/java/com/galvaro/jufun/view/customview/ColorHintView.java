/*
 * Fills the largest circle that fits, centred in the view, with the colour passed to setColor,
 * which also triggers a redraw. Until setColor is called, the paint keeps its default colour.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round swatch that shows the colour currently picked in the ColorPickerView.
 */
public class ColorHintView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorHintView(Context context) {
        super(context);
    }

    public ColorHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so a 60x40 view draws a circle of radius 20.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
