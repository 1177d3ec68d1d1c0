/*
 * Connects ExploreItemFragment's view fields to views looked up by id in a source, and releases
 * them again. The constructor fetches each view through the Finder. unbind sets the fields to null
 * and drops the target, so a second unbind throws.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;

public class ExploreItemFragment_ViewBinding<T extends ExploreItemFragment> implements Unbinder {
  protected T target;

  public ExploreItemFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is missing from the layout or the view has another
    // type, and the quoted string names the field in that error.
    target.hotLiveTab = finder.findRequiredViewAsType(source, R.id.hot_live_tab, "field 'hotLiveTab'", TextView.class);
    target.recommendUserTab = finder.findRequiredViewAsType(source, R.id.recommend_user_tab, "field 'recommendUserTab'", TextView.class);
    target.newLiveTab = finder.findRequiredViewAsType(source, R.id.new_live_tab, "field 'newLiveTab'", TextView.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutLocationHint = finder.findRequiredViewAsType(source, R.id.layout_location_hint, "field 'layoutLocationHint'", PullToRefreshScrollView.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotLiveTab = null;
    target.recommendUserTab = null;
    target.newLiveTab = null;
    target.viewLine = null;
    target.layoutLocationHint = null;
    target.fragmentContainer = null;

    this.target = null;
  }
}
