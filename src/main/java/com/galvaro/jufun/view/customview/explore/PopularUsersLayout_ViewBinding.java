/*
 * Fills the five view fields of a PopularUsersLayout from its inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and casts it to the field's type.
 * unbind nulls those fields and then forgets the target, so the binding can be cleared only once.
 */
package com.galvaro.jufun.view.customview.explore;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;

public class PopularUsersLayout_ViewBinding<T extends PopularUsersLayout> implements Unbinder {
  protected T target;

  public PopularUsersLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from the layout or has the wrong type. The
    // quoted field name labels that failure.
    target.pullToRefreshRecyclerView = finder.findRequiredViewAsType(source, R.id.popular_users_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshRecyclerView = null;
    target.nullRefreshView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;

    this.target = null;
  }
}
