/*
 * Finds TopFragment's back icon, three tab labels, their three underlines and the pager in a root
 * source, and stores them in the fragment's fields. unbind sets the same eight fields to null.
 * TopFragment.onDestroyView calls it, and it must run only once per binding.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class TopFragment_ViewBinding<T extends TopFragment> implements Unbinder {
  protected T target;

  public TopFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has the wrong
    // class.
    target.imgBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'imgBack'", ImageView.class);
    target.topFansTab = finder.findRequiredViewAsType(source, R.id.top_fans_tab, "field 'topFansTab'", TextView.class);
    // The underline fields are plain View, so findRequiredView is used and no type cast is
    // checked.
    target.topFansTabBottom = finder.findRequiredView(source, R.id.top_fans_tab_bottom, "field 'topFansTabBottom'");
    target.topGiftToMeTab = finder.findRequiredViewAsType(source, R.id.top_gift_to_me_tab, "field 'topGiftToMeTab'", TextView.class);
    target.topGiftToMeTabBottom = finder.findRequiredView(source, R.id.top_gift_to_me_tab_bottom, "field 'topGiftToMeTabBottom'");
    target.topGiftToMeOtherTab = finder.findRequiredViewAsType(source, R.id.top_gift_to_me_other_tab, "field 'topGiftToMeOtherTab'", TextView.class);
    target.topGiftToMeOtherTabBottom = finder.findRequiredView(source, R.id.top_gift_to_me_other_tab_bottom, "field 'topGiftToMeOtherTabBottom'");
    target.topViewPager = finder.findRequiredViewAsType(source, R.id.top_view_pager, "field 'topViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.topFansTab = null;
    target.topFansTabBottom = null;
    target.topGiftToMeTab = null;
    target.topGiftToMeTabBottom = null;
    target.topGiftToMeOtherTab = null;
    target.topGiftToMeOtherTabBottom = null;
    target.topViewPager = null;

    // Clearing target as well means the binding holds no reference to the fragment once it has
    // been unbound.
    this.target = null;
  }
}
