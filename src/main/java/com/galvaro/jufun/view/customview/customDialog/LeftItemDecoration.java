/*
 * Adds equal left, top and bottom gaps, given in dp, around every RecyclerView item and leaves the
 * right side at zero.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvaro.jufun.util.SystemUtils;

public class LeftItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public LeftItemDecoration(int space) {
        // The dp value is converted to pixels once, here, and the result is reused for every item.
        this.space = SystemUtils.dpToPx(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Top and bottom both get the gap, so in a vertical list neighbouring items sit twice the
        // gap apart: 5 dp gives 10 dp between items.
        outRect.left = space;
        outRect.top = space;
        outRect.bottom = space;
    }

}
