/*
 * Finds the five views of the top-fans screen in a root source and assigns them to the fragment's
 * fields. On unbind it sets those same fields to null. The binding keeps its target so that the
 * clearing can happen exactly once.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshRecyclerView;

public class TopFansFragment_ViewBinding<T extends TopFansFragment> implements Unbinder {
  protected T target;

  public TopFansFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.topFansPullRefreshRecyclerview = finder.findRequiredViewAsType(source, R.id.top_fans_recyclerview, "field 'topFansPullRefreshRecyclerview'", PullToRefreshRecyclerView.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends up here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topFansPullRefreshRecyclerview = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.emptyView = null;
    target.nullRefreshView = null;

    this.target = null;
  }
}
