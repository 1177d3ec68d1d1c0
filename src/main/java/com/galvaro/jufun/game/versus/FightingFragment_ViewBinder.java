/*
 * Meets Butterknife's ViewBinder for FightingFragment by building a FightingFragment_ViewBinding
 * over the given target, finder and source.
 */
package com.galvaro.jufun.game.versus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FightingFragment_ViewBinder implements ViewBinder<FightingFragment> {
  @Override
  public Unbinder bind(Finder finder, FightingFragment target, Object source) {
    return new FightingFragment_ViewBinding<>(target, finder, source);
  }
}
