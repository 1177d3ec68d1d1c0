/*
 * Looks up the six view fields of LiveInHotLayout by resource id when constructed, and sets them
 * back to null on unbind.
 */
package com.galvaro.jufun.view.customview.explore;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveInHotLayout_ViewBinding<T extends LiveInHotLayout> implements Unbinder {
  protected T target;

  public LiveInHotLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name is used in that error message.
    target.liveFeedPullToRefreshRecyclerview = finder.findRequiredViewAsType(source, R.id.live_feed_recyclerview, "field 'liveFeedPullToRefreshRecyclerview'", PullToRefreshFixedRecyclerView.class);
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", TextView.class);
    target.layoutLocationHint = finder.findRequiredViewAsType(source, R.id.layout_location_hint, "field 'layoutLocationHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveFeedPullToRefreshRecyclerview = null;
    target.nullRefreshView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.layoutLocationHint = null;

    this.target = null;
  }
}
