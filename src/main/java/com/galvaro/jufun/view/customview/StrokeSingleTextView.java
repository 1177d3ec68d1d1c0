/*
 * Keeps StrokeTextView's outlined drawing and sets single-line text in each constructor, after the
 * layout attributes are applied, so any singleLine value set in a layout is overridden.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outlined text view kept on a single line.
 */
public class StrokeSingleTextView extends StrokeTextView {

    public StrokeSingleTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public StrokeSingleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public StrokeSingleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }
}
