/*
 * Sets the vertical gaps between RecyclerView items: adapter positions 0 and 1 get firstSpace
 * above, later items get otherSpace above, and the last item gets an extra bottom gap.
 */
package com.galvaro.jufun.view.customview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距设置
 */
public class TaskItemDecoration extends RecyclerView.ItemDecoration {

    private final int firstSpace;
    private final int otherSpace;

    public TaskItemDecoration(int firstSpace, int otherSpace) {
        this.firstSpace = firstSpace;
        this.otherSpace = otherSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.top = firstSpace;
        } else if (pos == 1) {
            outRect.top = firstSpace;
        } else if (pos == parent.getAdapter().getItemCount()-1){
            outRect.top = otherSpace;
            outRect.bottom = otherSpace * 2;
        }else {
            outRect.top = otherSpace;
        }
    }
}
