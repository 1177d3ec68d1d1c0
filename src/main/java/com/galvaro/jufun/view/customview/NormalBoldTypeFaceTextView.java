/*
 * A TextView that applies FontsUtils.getNormalBoldTypeface() in every constructor. The call runs
 * after super has applied the XML attributes, so any typeface set in XML is replaced by this one.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvaro.jufun.util.FontsUtils;

public class NormalBoldTypeFaceTextView extends TextView {
    public NormalBoldTypeFaceTextView(Context context) {
        super(context);
        setTypeface(FontsUtils.getNormalBoldTypeface());
    }

    public NormalBoldTypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontsUtils.getNormalBoldTypeface());
    }

    public NormalBoldTypeFaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontsUtils.getNormalBoldTypeface());
    }
}
