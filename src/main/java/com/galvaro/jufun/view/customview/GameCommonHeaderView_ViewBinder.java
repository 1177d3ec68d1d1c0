/*
 * Hands ButterKnife a binding for GameCommonHeaderView by wrapping the target, finder and source
 * in a new binding object.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCommonHeaderView_ViewBinder implements ViewBinder<GameCommonHeaderView> {
  @Override
  public Unbinder bind(Finder finder, GameCommonHeaderView target, Object source) {
    return new GameCommonHeaderView_ViewBinding<>(target, finder, source);
  }
}
