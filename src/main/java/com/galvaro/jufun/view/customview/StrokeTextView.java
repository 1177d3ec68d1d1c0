package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view with an outline: the text is first drawn stroked in the stroke view colour, then
 * filled on top in the text colour, or in a top-to-bottom gradient once setStartAndEndColor was
 * called. setCanDrawStroke(false) makes it a plain text view.
 */
public class StrokeTextView extends TextView {

    private int strokeViewColor = Color.BLACK;
    private float strokeWidth;
    private boolean canDrawStroke = true;
    private boolean hasGradient;
    private int startColor;
    private int endColor;
    private LinearGradient gradient;
    /** True while onDraw swaps the text colour, so the swap does not schedule another draw. */
    private boolean drawingStroke;

    public StrokeTextView(Context context) {
        super(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the colour the text is filled with.
     */
    public void setStrokeTextColor(int color) {
        setTextColor(color);
    }

    /**
     * Sets the colour of the outline.
     */
    public void setStrokeViewColor(int color) {
        strokeViewColor = color;
        invalidate();
    }

    public void setCanDrawStroke(boolean canDrawStroke) {
        this.canDrawStroke = canDrawStroke;
        invalidate();
    }

    /**
     * Fills the text with a vertical gradient from startColor at the top to endColor at the bottom.
     */
    public void setStartAndEndColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        hasGradient = true;
        gradient = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        if (canDrawStroke) {
            ColorStateList textColors = getTextColors();
            drawingStroke = true;
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeViewColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            drawingStroke = false;
        }
        if (hasGradient) {
            if (gradient == null) {
                gradient = new LinearGradient(0, 0, 0, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
            }
            paint.setShader(gradient);
        } else {
            paint.setShader(null);
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
