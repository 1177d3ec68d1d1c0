/*
 * Looks up the six ExploreItemLayout views by id in source and stores them in the target's fields.
 * unbind nulls those fields and the target reference.
 */
package com.galvaro.jufun.view.customview.explore;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;

public class ExploreItemLayout_ViewBinding<T extends ExploreItemLayout> implements Unbinder {
  protected T target;

  /**
   * Each findRequired call fails if its id is missing from source or the view has the wrong type,
   * so the inflated layout must contain all six ids.
   */
  public ExploreItemLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
    // target is cleared at the end, so a second unbind throws here. ExploreItemLayout.destroyView
    // must therefore run at most once.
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
