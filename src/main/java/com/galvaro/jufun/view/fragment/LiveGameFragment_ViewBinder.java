/*
 * Lets ButterKnife bind a LiveGameFragment by creating a LiveGameFragment_ViewBinding for the
 * given finder and source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveGameFragment_ViewBinder implements ViewBinder<LiveGameFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveGameFragment target, Object source) {
    return new LiveGameFragment_ViewBinding<>(target, finder, source);
  }
}
