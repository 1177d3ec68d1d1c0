/*
 * Creates a GameListInLiveFragment_ViewBinding for the target, which binds the views and is
 * returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameListInLiveFragment_ViewBinder implements ViewBinder<GameListInLiveFragment> {
  @Override
  public Unbinder bind(final Finder finder, final GameListInLiveFragment target,
      Object source) {
    return new GameListInLiveFragment_ViewBinding<>(target, finder, source);
  }
}
