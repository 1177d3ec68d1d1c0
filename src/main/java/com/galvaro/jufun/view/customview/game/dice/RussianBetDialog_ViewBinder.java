/*
 * ButterKnife's entry point for RussianBetDialog: it returns the binding that fills that dialog's
 * fields from a source view.
 */
package com.galvaro.jufun.view.customview.game.dice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RussianBetDialog_ViewBinder implements ViewBinder<RussianBetDialog> {
  @Override
  public Unbinder bind(Finder finder, RussianBetDialog target, Object source) {
    return new RussianBetDialog_ViewBinding<>(target, finder, source);
  }
}
