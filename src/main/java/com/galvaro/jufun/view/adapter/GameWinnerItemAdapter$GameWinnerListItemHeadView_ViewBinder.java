/*
 * Creates the GameWinnerListItemHeadView binding for ButterKnife. It hands the target view, the
 * Finder and the source to the matching _ViewBinding, which is returned as the Unbinder.
 */
package com.galvaro.jufun.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameWinnerItemAdapter$GameWinnerListItemHeadView_ViewBinder implements ViewBinder<GameWinnerItemAdapter.GameWinnerListItemHeadView> {
  @Override
  public Unbinder bind(Finder finder, GameWinnerItemAdapter.GameWinnerListItemHeadView target, Object source) {
    return new GameWinnerItemAdapter$GameWinnerListItemHeadView_ViewBinding<>(target, finder, source);
  }
}
