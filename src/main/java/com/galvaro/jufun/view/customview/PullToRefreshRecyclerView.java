/*
 * Gives PullToRefreshBase a RecyclerView as its refreshable content and tells it when a pull may
 * begin: at the top of the list for a pull from the start, and at the bottom for a pull from the
 * end.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;

/**
 * Pull-to-refresh wrapper around a vertical RecyclerView.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    /**
     * Gives the header a fixed height, for example the height of a padding the list leaves at its
     * top.
     */
    public void setHeaderViewHeight(int height) {
        LinearLayout headerLayout = getHeaderLayout();
        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        // The header's existing params are changed and set back, so a new layout is requested with
        // the new height.
        layoutParams.height = height;
        headerLayout.setLayoutParams(layoutParams);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // This is true once the list cannot move further up: its first row is fully shown, or the
        // list is empty.
        return !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // This is true once the list cannot move further down: its last row is fully shown, or the
        // list is empty.
        return !mRefreshableView.canScrollVertically(1);
    }
}
