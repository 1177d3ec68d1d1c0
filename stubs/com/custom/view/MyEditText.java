// Stand-in for the com.custom.view screen-adaptation widgets (not served by any registry): only
// the members this app calls. The widget is the plain Android EditText; it does no scaling.
package com.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
