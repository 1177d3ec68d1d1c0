/*
 * Binds six views of a HomeFragment's layout to its fields and clears them again: the constructor
 * looks up each id in source and assigns the view to target, and unbind sets those fields back to
 * null.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class fails here
   * instead of leaving a null field. The quoted string names the field in that error.
   */
  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.hotLiveTab = finder.findRequiredViewAsType(source, R.id.hot_live_tab, "field 'hotLiveTab'", TextView.class);
    target.recentLiveTab = finder.findRequiredViewAsType(source, R.id.recent_live_tab, "field 'recentLiveTab'", TextView.class);
    target.followUserTab = finder.findRequiredViewAsType(source, R.id.follow_tab, "field 'followUserTab'", TextView.class);
    target.homeViewPager = finder.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", ViewPager.class);
    target.imgSearch = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'imgSearch'", ImageView.class);
    target.moreButton = finder.findRequiredViewAsType(source, R.id.main_more_img, "field 'moreButton'", ImageView.class);
  }

  /**
   * After the first call target is null, so a second call throws.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotLiveTab = null;
    target.recentLiveTab = null;
    target.followUserTab = null;
    target.homeViewPager = null;
    target.imgSearch = null;
    target.moreButton = null;

    this.target = null;
  }
}
