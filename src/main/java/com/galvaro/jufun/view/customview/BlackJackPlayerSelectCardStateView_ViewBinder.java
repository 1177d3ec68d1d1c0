/*
 * Creates the binding for a BlackJackPlayerSelectCardStateView, which fills its button, timer,
 * layout and wave-view fields from the given source through the finder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackJackPlayerSelectCardStateView_ViewBinder implements ViewBinder<BlackJackPlayerSelectCardStateView> {
  @Override
  public Unbinder bind(Finder finder, BlackJackPlayerSelectCardStateView target, Object source) {
    return new BlackJackPlayerSelectCardStateView_ViewBinding<>(target, finder, source);
  }
}
