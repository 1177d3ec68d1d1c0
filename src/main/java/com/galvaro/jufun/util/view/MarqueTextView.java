/*
 * A TextView that claims to be focused at all times, so its marquee keeps scrolling even when
 * another view holds the real focus.
 */
package com.galvaro.jufun.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose marquee keeps running: it always reports itself focused.
 */
public class MarqueTextView extends TextView {

    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while focused or selected.
        return true;
    }
}
