/*
 * Looks up each of the six annotated views of LivePlaybackLayout by id in the source and assigns
 * it to the matching field. unbind clears those fields and drops the target, so it works only
 * once, and a second call throws IllegalStateException.
 */
package com.galvaro.jufun.view.customview.explore;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;

public class LivePlaybackLayout_ViewBinding<T extends LivePlaybackLayout> implements Unbinder {
    protected T target;

    public LivePlaybackLayout_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view is not of the given class.
        target.liveFeedPullToRefreshRecyclerview = finder.findRequiredViewAsType(source, R.id
                        .live_feed_recyclerview,
                "field 'liveFeedPullToRefreshRecyclerview'", PullToRefreshFixedRecyclerView.class);
        target.nullRefreshView = finder.findRequiredViewAsType(source,
                R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field " +
                "'emptyView'", ViewGroup.class);
        target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field " +
                "'emptyImg'", ImageView.class);
        target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field " +
                "'emptyDes'", NormalTypeFaceTextView.class);
        target.viewStub = finder.findRequiredViewAsType(source, R.id.empty_follow_anchor_view,
                "field 'viewStub'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Setting these fields to null is what LivePlaybackLayout.updateFollowFeed checks to tell
        // that the view was destroyed.
        target.liveFeedPullToRefreshRecyclerview = null;
        target.nullRefreshView = null;
        target.emptyView = null;
        target.emptyImg = null;
        target.emptyDes = null;
        target.viewStub = null;

        this.target = null;
    }
}
