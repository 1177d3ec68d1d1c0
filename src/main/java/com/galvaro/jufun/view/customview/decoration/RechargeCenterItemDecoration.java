package com.galvaro.jufun.view.customview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the two-column recharge grid: rowSpace below each row and columnSpace on each side
 * of the gap between the two columns.
 */
public class RechargeCenterItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpace;
    private final int columnSpace;

    public RechargeCenterItemDecoration(int rowSpace, int columnSpace) {
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position % 2 == 0) {
            outRect.right = columnSpace;
        } else {
            outRect.left = columnSpace;
        }
        outRect.bottom = rowSpace;
    }
}
