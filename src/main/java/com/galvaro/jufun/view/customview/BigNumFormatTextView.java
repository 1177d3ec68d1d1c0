/*
 * A StrokedNumTextView whose setNum passes an integer through UnitUtils.formatNum, so the text
 * shown is that formatter's output and not the raw digits.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.galvaro.jufun.util.UnitUtils;

public class BigNumFormatTextView extends StrokedNumTextView {
    public BigNumFormatTextView(Context context) {
        super(context);
    }

    public BigNumFormatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigNumFormatTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNum(int Num) {
        String showStr = UnitUtils.formatNum(Num);
        setText(showStr);
    }


}
