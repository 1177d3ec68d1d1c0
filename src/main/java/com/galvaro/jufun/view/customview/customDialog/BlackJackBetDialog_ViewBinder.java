/*
 * Connects ButterKnife to BlackJackBetDialog: bind passes target, finder and source to a new
 * BlackJackBetDialog_ViewBinding, returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackJackBetDialog_ViewBinder implements ViewBinder<BlackJackBetDialog> {
  @Override
  public Unbinder bind(Finder finder, BlackJackBetDialog target, Object source) {
    return new BlackJackBetDialog_ViewBinding<>(target, finder, source);
  }
}
