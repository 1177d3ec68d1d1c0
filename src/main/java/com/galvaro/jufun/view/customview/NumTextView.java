/*
 * Text label that applies FontsUtils.getNumTypeface() in each of its three constructors, after the
 * superclass reads the layout attributes, so it overrides any typeface from XML.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvaro.jufun.util.FontsUtils;

public class NumTextView extends TextView {
    public NumTextView(Context context) {
        super(context);
        this.setTypeface(FontsUtils.getNumTypeface());
    }

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontsUtils.getNumTypeface());
    }

    public NumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(FontsUtils.getNumTypeface());
    }
}
