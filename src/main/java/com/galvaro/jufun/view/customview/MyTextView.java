package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that can colour every occurrence of a keyword in its text.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows text with each occurrence of specifiedTexts in color. An empty text keeps the text
     * already shown and colours the keyword in it.
     */
    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color) {
        String source = TextUtils.isEmpty(text) ? getText().toString() : text;
        SpannableString styled = new SpannableString(source);
        if (!TextUtils.isEmpty(specifiedTexts)) {
            int start = source.indexOf(specifiedTexts);
            while (start >= 0) {
                styled.setSpan(new ForegroundColorSpan(color), start, start + specifiedTexts.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = source.indexOf(specifiedTexts, start + specifiedTexts.length());
            }
        }
        setText(styled);
    }

    /**
     * The same colouring for tips that come from the system.
     */
    public void setSystemSpecifiedTextsColor(String text, String specifiedTexts, int color) {
        setSpecifiedTextsColor(text, specifiedTexts, color);
    }
}
