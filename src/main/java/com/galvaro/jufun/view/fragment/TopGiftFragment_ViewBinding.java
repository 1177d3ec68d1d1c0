/*
 * Looks up the five views by id when it is constructed and assigns them to the fragment's fields;
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind sets those
 * fields and the stored target to null.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;

public class TopGiftFragment_ViewBinding<T extends TopGiftFragment> implements Unbinder {
  protected T target;

  public TopGiftFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topViewPager = finder.findRequiredViewAsType(source, R.id.top_view_pager, "field 'topViewPager'", ViewPager.class);
    target.weekTab = finder.findRequiredViewAsType(source, R.id.week, "field 'weekTab'", TextView.class);
    target.monthTab = finder.findRequiredViewAsType(source, R.id.month, "field 'monthTab'", TextView.class);
    target.yearTab = finder.findRequiredViewAsType(source, R.id.year, "field 'yearTab'", TextView.class);
    target.tabBar = finder.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topViewPager = null;
    target.weekTab = null;
    target.monthTab = null;
    target.yearTab = null;
    target.tabBar = null;

    // Dropping the target releases the fragment and marks the bindings as cleared for the check
    // above.
    this.target = null;
  }
}
