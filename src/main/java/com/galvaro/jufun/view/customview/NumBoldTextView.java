/*
 * Text label that applies FontsUtils.getNumTypeface() and turns on synthetic bold on its paint in
 * every constructor. The bold works even if the typeface has no bold face, but a later
 * setTypeface(Typeface, int) call recomputes fake bold from its style.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvaro.jufun.util.FontsUtils;

public class NumBoldTextView extends TextView {

    public NumBoldTextView(Context context) {
        super(context);
        this.setTypeface(FontsUtils.getNumTypeface());
        getPaint().setFakeBoldText(true);
    }

    public NumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontsUtils.getNumTypeface());
        getPaint().setFakeBoldText(true);
    }

    public NumBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(FontsUtils.getNumTypeface());
        getPaint().setFakeBoldText(true);
    }
}
