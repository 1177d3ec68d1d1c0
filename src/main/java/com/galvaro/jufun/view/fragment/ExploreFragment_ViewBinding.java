/*
 * Connects ExploreFragment's view fields to views looked up by id in a source, and releases them
 * again. The constructor fetches each view through the Finder. unbind sets the same fields to null
 * and drops its own target, so a binding can be cleared only once.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.TabView;

public class ExploreFragment_ViewBinding<T extends ExploreFragment> implements Unbinder {
  protected T target;

  public ExploreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is missing from the source or the view has a
    // different type, and the quoted string names the field in that error.
    target.hotLiveTab = finder.findRequiredViewAsType(source, R.id.hot_live_tab, "field 'hotLiveTab'", TextView.class);
    target.recommendUserTab = finder.findRequiredViewAsType(source, R.id.recommend_user_tab, "field 'recommendUserTab'", TextView.class);
    target.newLiveTab = finder.findRequiredViewAsType(source, R.id.new_live_tab, "field 'newLiveTab'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.discover_view_pager, "field 'viewPager'", ViewPager.class);
    // viewLine is bound as a plain View, so no type check applies to it.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutMenu = finder.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", RelativeLayout.class);
    target.tabView = finder.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", TabView.class);
    target.mImgSearch = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'mImgSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotLiveTab = null;
    target.recommendUserTab = null;
    target.newLiveTab = null;
    target.viewPager = null;
    target.viewLine = null;
    target.layoutMenu = null;
    target.tabView = null;
    target.mImgSearch = null;

    this.target = null;
  }
}
