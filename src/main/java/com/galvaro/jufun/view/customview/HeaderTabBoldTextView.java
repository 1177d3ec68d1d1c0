/*
 * Provides a TextView that is always bold and sized from the child_tab_name_size dimension,
 * whichever constructor creates it.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.galvaro.jufun.R;

public class HeaderTabBoldTextView extends TextView {

    public HeaderTabBoldTextView(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
        // Both settings run after super, so they replace any typeface or text size coming from XML
        // attributes or styles. The dimension is read as whole pixels and applied with the pixel
        // unit, which avoids scaling it for density a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }

    public HeaderTabBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }

    public HeaderTabBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }

    /**
     * This four-argument constructor form exists only from Lollipop, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderTabBoldTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }
}
