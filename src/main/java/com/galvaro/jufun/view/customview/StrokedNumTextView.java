/*
 * Each constructor sets the number typeface from FontsUtils after StrokedTextView has applied the
 * layout attributes, so it replaces any typeface the layout sets; the outline drawing is
 * unchanged.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.galvaro.jufun.util.FontsUtils;

/**
 * Outlined text view in the number typeface.
 */
public class StrokedNumTextView extends StrokedTextView {

    public StrokedNumTextView(Context context) {
        super(context);
        setTypeface(FontsUtils.getNumTypeface());
    }

    public StrokedNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontsUtils.getNumTypeface());
    }

    public StrokedNumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(FontsUtils.getNumTypeface());
    }
}
