/*
 * Butter Knife entry point that creates a GainAndGiftFragment_ViewBinding, which binds the views
 * immediately and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GainAndGiftFragment_ViewBinder implements ViewBinder<GainAndGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, GainAndGiftFragment target, Object source) {
    return new GainAndGiftFragment_ViewBinding<>(target, finder, source);
  }
}
