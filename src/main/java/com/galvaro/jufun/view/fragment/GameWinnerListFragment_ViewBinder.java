/*
 * Lets ButterKnife bind a GameWinnerListFragment by building a GameWinnerListFragment_ViewBinding
 * for the target and source and returning it as the Unbinder the caller keeps.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameWinnerListFragment_ViewBinder
    implements ViewBinder<GameWinnerListFragment> {
  @Override
  public Unbinder bind(Finder finder, GameWinnerListFragment target, Object source) {
    return new GameWinnerListFragment_ViewBinding<>(target, finder, source);
  }
}
