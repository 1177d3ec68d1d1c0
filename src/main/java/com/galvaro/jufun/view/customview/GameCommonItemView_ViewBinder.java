/*
 * Hands ButterKnife a binding for GameCommonItemView that wraps the target, finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCommonItemView_ViewBinder implements ViewBinder<GameCommonItemView> {
  @Override
  public Unbinder bind(Finder finder, GameCommonItemView target, Object source) {
    return new GameCommonItemView_ViewBinding<>(target, finder, source);
  }
}
