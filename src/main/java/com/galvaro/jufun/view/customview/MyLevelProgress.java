package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar that shows the user's progress toward the next level.
 */
public class MyLevelProgress extends ProgressBar {

    public MyLevelProgress(Context context) {
        super(context);
    }

    public MyLevelProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLevelProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
