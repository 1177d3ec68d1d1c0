package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that draws an outline of strokeColor around its text: the text is drawn once with a
 * stroking paint in the outline colour, then once more filled in its own colour on top.
 */
public class StrokedTextView extends TextView {

    private int strokeColor = Color.BLACK;
    private float strokeWidth;
    /** True while onDraw swaps the text colour, so the swap does not schedule another draw. */
    private boolean drawingStroke;

    public StrokedTextView(Context context) {
        super(context);
        init();
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        strokeWidth = 2 * getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the colour of the outline.
     */
    public void setStrokeTextColor(int color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        ColorStateList textColors = getTextColors();
        drawingStroke = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        setTextColor(strokeColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColors);
        drawingStroke = false;
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
