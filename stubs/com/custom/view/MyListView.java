// Stand-in for the com.custom.view screen-adaptation widgets (not served by any registry): only
// the members this app calls. The widget is the plain Android ListView; it does no scaling.
package com.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
