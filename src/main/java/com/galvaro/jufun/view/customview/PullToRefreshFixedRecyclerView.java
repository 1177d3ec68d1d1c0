/*
 * Wraps a FixedRecyclerView in the pull-to-refresh base so that it can be pulled vertically. The
 * overridden hooks build the inner list with a fixed id and report whether it sits exactly at its
 * top or bottom edge. They judge this from its first and last laid-out children and their adapter
 * positions.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;

public class PullToRefreshFixedRecyclerView extends PullToRefreshBase<FixedRecyclerView> {

    /**
     * Stored by the setter; nothing in this class reads it.
     */
    private OnLastItemVisibleListener onLastItemVisibleListener;


    public PullToRefreshFixedRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshFixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshFixedRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshFixedRecyclerView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener onLastItemVisibleListener) {
        this.onLastItemVisibleListener = onLastItemVisibleListener;
    }


    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected FixedRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        FixedRecyclerView refreshableView = new FixedRecyclerView(context, attrs);
        // The fixed id lets code find the inner list through R.id.fixedrecyclerview.
        refreshableView.setId(R.id.fixedrecyclerview);
        return refreshableView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // An empty list counts as being at the top. Otherwise the first child must be adapter
        // position 0 with its top exactly at 0. For example, position 0 scrolled up by 5 pixels
        // has top -5, so it is not ready.
        boolean isReady = true;
        if (mRefreshableView.getChildCount() > 0) {
            int firstVisiblePosition = mRefreshableView.getChildPosition(mRefreshableView.getChildAt(0));
            isReady = firstVisiblePosition == 0 && mRefreshableView.getChildAt(0).getTop() == 0;
        }
        return isReady;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // An empty list counts as being at the end, so a pull from the end is allowed.
        if (mRefreshableView.getChildCount() == 0) {
            return true;
        }
        int lastVisiblePosition = mRefreshableView.getChildPosition(mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1));
        // The last child must show the final adapter item: with 20 items its position must be at
        // least 19. Its bottom must then not pass the list's bottom edge. Any earlier position
        // returns false at once.
        if (lastVisiblePosition >= mRefreshableView.getAdapter().getItemCount() - 1) {
            return mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1).getBottom() <= mRefreshableView.getBottom();
        }
        return false;
    }

}
