/*
 * Draws a thin ring centred in its bounds whose arc grows clockwise from the top as the drawable
 * level rises. A level change invalidates the drawable so that draw runs again. The stroke width
 * is recomputed from the bounds on every draw, and both paints get the same alpha and colour
 * filter.
 */
package com.galvaro.jufun.view.customview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Progress image for a Drawee: a small ring in the middle of the image that fills clockwise as
 * the download goes on. Fresco reports the progress through the drawable level (0 to 10000); at 0
 * and when done nothing is drawn.
 */
public class CirclePrecisionProgressBar extends Drawable {

    private static final int MAX_LEVEL = 10000;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CirclePrecisionProgressBar() {
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xCCFFFFFF);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells Drawable that the level change altered how it looks.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        if (level == 0 || level >= MAX_LEVEL) {
            return;
        }
        Rect bounds = getBounds();
        // The radius is a tenth of the shorter side and the stroke a quarter of the radius: bounds
        // of 400x300 give a radius of 30 and a stroke of 7.5.
        float radius = Math.min(bounds.width(), bounds.height()) / 10f;
        float strokeWidth = radius / 4;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        oval.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        // The faint full circle is drawn first, so the brighter progress arc lies on top of it.
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // The sweep starts at twelve o'clock and grows with the level: level 2500 gives 360 * 2500
        // / 10000 = 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * level / MAX_LEVEL, false, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
