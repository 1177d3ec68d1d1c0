/*
 * List view that measures itself tall enough to show every item instead of scrolling inside its
 * own bounds. A transparent selector hides the touch highlight, and a null divider draws no lines
 * between rows.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.custom.view.MyListView;

/**
 * 处理滑动的listview
 * 
 * 
 */
public class NoScrollListView extends MyListView {

    public NoScrollListView(Context context) {
        super(context);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setDivider(null);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setDivider(null);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setDivider(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Replaces the parent's height limit with AT_MOST and a very large size, shifted right two
        // bits so it fits the spec. The list then reports the height of all its items rather than
        // the height of the space it was given.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
