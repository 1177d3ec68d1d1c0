/*
 * Paints a rounded vertical strip whose gradient runs from top to bottom through the COLORS stops,
 * and turns touches on it into colour picks. The gradient is rebuilt on every size change so that
 * it spans the full height. colorAt repeats the same even spacing by linear interpolation, so the
 * picked colour matches the colour shown. Without a listener, touches are still consumed but
 * nothing is reported.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical colour strip. Touching it picks the colour under the finger: onTouchDown for every
 * down and move inside the strip, onColorChanged with the picked colour and position, and
 * onTouchUp when the finger lifts.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(ColorPickerView view, int color, int lastX, int mLastY);

        void onTouchDown(MotionEvent event);

        void onTouchUp();
    }

    /**
     * Nine stops spread evenly over the height make eight equal bands; the gradient and colorAt
     * both depend on this order.
     */
    private static final int[] COLORS = {Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.BLACK};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnColorChangedListener onColorChangedListener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Null positions make LinearGradient space the stops evenly from 0 to h.
        paint.setShader(new LinearGradient(0, 0, 0, h, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the width fully rounds the top and bottom ends.
        float radius = getWidth() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onColorChangedListener == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                onColorChangedListener.onTouchDown(event);
                // A move above or below the strip still reaches onTouchDown but picks no colour.
                if (event.getY() >= 0 && event.getY() <= getHeight()) {
                    onColorChangedListener.onColorChanged(this, colorAt(event.getY()), (int) event.getX(), (int) event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onColorChangedListener.onTouchUp();
                break;
        }
        return true;
    }

    /**
     * The colour the strip shows at height y, blended between its two nearest stops.
     */
    private int colorAt(float y) {
        // Maps y to a position between stops: on a 400-pixel strip, y = 125 gives 125 / 400 * 8 =
        // 2.5, halfway between stops 2 and 3.
        float position = getHeight() == 0 ? 0 : y / getHeight() * (COLORS.length - 1);
        // Clamping to the last band means that y equal to the height, position 8, uses stops 7 and
        // 8 with a fraction of 1. This gives the last colour instead of reading past the array.
        int index = Math.min((int) position, COLORS.length - 2);
        float fraction = position - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
