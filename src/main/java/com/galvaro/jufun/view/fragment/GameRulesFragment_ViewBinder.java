/*
 * Creates the GameRulesFragment binding object, which fills the fragment's view fields from a
 * source and is returned as the handle that later clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRulesFragment_ViewBinder implements ViewBinder<GameRulesFragment> {
  @Override
  public Unbinder bind(Finder finder, GameRulesFragment target, Object source) {
    return new GameRulesFragment_ViewBinding<>(target, finder, source);
  }
}
