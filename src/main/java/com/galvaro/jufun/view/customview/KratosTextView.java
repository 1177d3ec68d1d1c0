package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's base text view. Layouts use it by full class name in place of a plain TextView.
 */
public class KratosTextView extends TextView {

    public KratosTextView(Context context) {
        super(context);
    }

    public KratosTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KratosTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
