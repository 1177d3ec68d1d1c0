/*
 * Spaces and tints the rows of a winner list. Each row gets big_margin_size on its left and right.
 * Position 0 gets no top gap and positions 1 to 3 get tiny_margin_size above. The winner_list_item
 * view in positions 0 to 2 is painted opacity_8_blue; in later rows it is transparent.
 */
package com.galvaro.jufun.view.customview.decoration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvaro.jufun.R;

public class WinnerSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int left_right;
    private int top;
    private Context mContext;

    public WinnerSpacesItemDecoration(Context mContext) {
        this.mContext = mContext;
        left_right = mContext.getResources().getDimensionPixelOffset(R.dimen.big_margin_size);
        top = mContext.getResources().getDimensionPixelOffset(R.dimen.tiny_margin_size);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildLayoutPosition(view);
        outRect.left = left_right;
        outRect.right = left_right;
        if (pos == 0) {
            outRect.top = 0;
        } else if (pos == 1 || pos == 2 ||pos == 3) {
            outRect.top = top;
        }
        // The background is reset to transparent for later rows as well, since a recycled view can
        // still carry the tint from an earlier top-three position.
        if(pos < 3){
            view.findViewById(R.id.winner_list_item).setBackgroundColor(mContext.getResources().getColor(R.color.opacity_8_blue));
        } else {
            view.findViewById(R.id.winner_list_item).setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
