package com.galvaro.jufun.view.customview.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for a list inside another scrolling container: with a wrap_content list
 * it measures all of its rows (LinearLayoutManager measures itself from its children), so the
 * list takes its full height.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
