/*
 * Lets ButterKnife bind the fragment's views by returning a LiveTaskCenterFragment_ViewBinding,
 * which is also the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTaskCenterFragment_ViewBinder implements ViewBinder<LiveTaskCenterFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveTaskCenterFragment target, Object source) {
    return new LiveTaskCenterFragment_ViewBinding<>(target, finder, source);
  }
}
