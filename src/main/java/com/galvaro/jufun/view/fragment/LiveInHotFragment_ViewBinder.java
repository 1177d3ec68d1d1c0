/*
 * Hands ButterKnife a LiveInHotFragment_ViewBinding for the target; its Unbinder is what the
 * fragment releases views with.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveInHotFragment_ViewBinder implements ViewBinder<LiveInHotFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveInHotFragment target, Object source) {
    return new LiveInHotFragment_ViewBinding<>(target, finder, source);
  }
}
