// Stand-in for the com.custom.view screen-adaptation widgets (not served by any registry): only
// the members this app calls. The widget is the plain Android ImageView; it does no scaling.
package com.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
