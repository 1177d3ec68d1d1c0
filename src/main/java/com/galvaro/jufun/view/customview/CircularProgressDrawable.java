/*
 * Draws a stroked ring centred in its bounds: a full circle in one paint and, over it, an arc from
 * twelve o'clock whose sweep is progress times 360 degrees. Instances come only from the nested
 * Builder, which collects the ring width and the two colours and passes them to the private
 * constructor. setRingWidth and setProgress each invalidate the drawable, so the next draw uses
 * the new values.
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
 * A ring: a full circle in the outline colour and, over it, an arc in the ring colour covering
 * progress (0 to 1) of the circle. The "progress" property is animated with ObjectAnimator.
 */
public class CircularProgressDrawable extends Drawable {

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The fraction of the circle that the arc covers. It is not clamped; a sweep of 360 degrees or
     * more draws the full ring.
     */
    private float progress;

    private CircularProgressDrawable(int ringWidth, int outlineColor, int ringColor) {
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(outlineColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ringColor);
        setRingWidth(ringWidth);
    }

    public void setRingWidth(int ringWidth) {
        outlinePaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeWidth(ringWidth);
        invalidateSelf();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A stroke is centred on its path, so the oval is inset by half the stroke to keep the
        // ring inside the bounds: 100x100 bounds with a width of 10 give an oval from 5 to 95.
        float inset = ringPaint.getStrokeWidth() / 2;
        // The shorter side is used, so the ring stays round in bounds that are not square.
        float size = Math.min(bounds.width(), bounds.height());
        oval.set(bounds.exactCenterX() - size / 2 + inset, bounds.exactCenterY() - size / 2 + inset,
                bounds.exactCenterX() + size / 2 - inset, bounds.exactCenterY() + size / 2 - inset);
        canvas.drawArc(oval, 0, 360, false, outlinePaint);
        canvas.drawArc(oval, -90, 360 * progress, false, ringPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        outlinePaint.setAlpha(alpha);
        ringPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        outlinePaint.setColorFilter(colorFilter);
        ringPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int ringWidth;
        private int outlineColor;
        private int ringColor;

        public Builder setRingWidth(int ringWidth) {
            this.ringWidth = ringWidth;
            return this;
        }

        public Builder setOutlineColor(int outlineColor) {
            this.outlineColor = outlineColor;
            return this;
        }

        public Builder setRingColor(int ringColor) {
            this.ringColor = ringColor;
            return this;
        }

        /**
         * Fields that were never set stay 0, giving fully transparent colours and a stroke width
         * of 0, which Paint draws as a hairline.
         */
        public CircularProgressDrawable create() {
            return new CircularProgressDrawable(ringWidth, outlineColor, ringColor);
        }
    }
}
