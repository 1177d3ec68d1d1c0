/*
 * Looks up the pager fragment's single view pager by id when constructed, and on unbind clears
 * that field and its own reference to the fragment.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.CanChangeScrollStateViewPager;

public class LiveNullPagesFragment_ViewBinding<T extends LiveNullPagesFragment> implements Unbinder {
  protected T target;

  public LiveNullPagesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.livesViewPager = finder.findRequiredViewAsType(source, R.id.lives_view_pager, "field 'livesViewPager'", CanChangeScrollStateViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.livesViewPager = null;

    this.target = null;
  }
}
