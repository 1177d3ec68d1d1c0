/*
 * Creates the GameWinnerListItemView binding for ButterKnife. It passes the target, Finder and
 * source to the matching _ViewBinding, which is returned as the Unbinder.
 */
package com.galvaro.jufun.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameWinnerItemAdapter$GameWinnerListItemView_ViewBinder implements ViewBinder<GameWinnerItemAdapter.GameWinnerListItemView> {
  @Override
  public Unbinder bind(Finder finder, GameWinnerItemAdapter.GameWinnerListItemView target, Object source) {
    return new GameWinnerItemAdapter$GameWinnerListItemView_ViewBinding<>(target, finder, source);
  }
}
