/*
 * Butter Knife entry point that returns a GameListCommonFragment_ViewBinding, which binds at
 * construction and is the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameListCommonFragment_ViewBinder implements ViewBinder<GameListCommonFragment> {
  @Override
  public Unbinder bind(Finder finder, GameListCommonFragment target, Object source) {
    return new GameListCommonFragment_ViewBinding<>(target, finder, source);
  }
}
