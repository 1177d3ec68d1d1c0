/*
 * Binds a TexasHoldemBetDialog by creating a TexasHoldemBetDialog_ViewBinding for the given finder
 * and source.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TexasHoldemBetDialog_ViewBinder implements ViewBinder<TexasHoldemBetDialog> {
  @Override
  public Unbinder bind(Finder finder, TexasHoldemBetDialog target, Object source) {
    return new TexasHoldemBetDialog_ViewBinding<>(target, finder, source);
  }
}
