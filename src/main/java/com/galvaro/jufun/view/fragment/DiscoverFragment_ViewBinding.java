/*
 * Resolves the five view fields DiscoverFragment uses from a root view: two tabs, the indicator,
 * the pager and the search icon. unbind clears them again.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  protected T target;

  public DiscoverFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the field's name. A layout that
    // loses one of these ids therefore fails when the view is bound, not on first use.
    target.followUserTab = finder.findRequiredViewAsType(source, R.id.follow_user_tab, "field 'followUserTab'", TextView.class);
    target.recommendUserTab = finder.findRequiredViewAsType(source, R.id.recommend_user_tab, "field 'recommendUserTab'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UnderlinePageIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.discover_view_pager, "field 'viewPager'", ViewPager.class);
    target.imgSearch = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'imgSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.followUserTab = null;
    target.recommendUserTab = null;
    target.indicator = null;
    target.viewPager = null;
    target.imgSearch = null;

    this.target = null;
  }
}
