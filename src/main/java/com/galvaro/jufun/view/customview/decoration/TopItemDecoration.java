package com.galvaro.jufun.view.customview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a gap of the given size above every item.
 */
public class TopItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;

    public TopItemDecoration(int top) {
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = top;
    }
}
