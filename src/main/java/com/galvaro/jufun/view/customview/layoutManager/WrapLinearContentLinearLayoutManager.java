package com.galvaro.jufun.view.customview.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical linear layout manager for lists whose data can change between a notify call and the
 * next layout. RecyclerView then throws IndexOutOfBoundsException ("Inconsistency detected")
 * while laying out children; that layout pass is skipped instead of crashing, and the next one
 * uses the current data.
 */
public class WrapLinearContentLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
