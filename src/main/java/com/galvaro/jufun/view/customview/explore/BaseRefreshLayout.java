package com.galvaro.jufun.view.customview.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galvaro.jufun.data.api.response.ExploreTab;

/**
 * A page of the explore pager built as a layout rather than a fragment. The pager asks the current
 * page to reload, to refresh its timers, or to show another tab; destoryView() releases it when it
 * is removed.
 */
public abstract class BaseRefreshLayout extends FrameLayout {

    public BaseRefreshLayout(Context context) {
        super(context);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void refresh();

    public abstract void refreshTimer();

    public abstract void changeTab(ExploreTab exploreTab);

    /** Releases what the page holds; pages with nothing to release keep this empty one. */
    public void destoryView() {
    }
}
