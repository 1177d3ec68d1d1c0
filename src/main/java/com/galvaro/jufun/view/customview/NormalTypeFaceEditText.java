/*
 * Text input that applies FontsUtils.getNormalTypeface() in each of its three constructors, after
 * the superclass has read the layout attributes, so this typeface overrides any typeface set in
 * XML or a style.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galvaro.jufun.util.FontsUtils;

public class NormalTypeFaceEditText extends EditText{
    public NormalTypeFaceEditText(Context context) {
        super(context);
        this.setTypeface(FontsUtils.getNormalTypeface());
    }

    public NormalTypeFaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontsUtils.getNormalTypeface());
    }

    public NormalTypeFaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(FontsUtils.getNormalTypeface());
    }
}
