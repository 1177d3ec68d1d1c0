/*
 * ButterKnife's entry point for DiceBetDialog: it creates the binding that fills that dialog's
 * fields from its layout.
 */
package com.galvaro.jufun.view.customview.game.dice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiceBetDialog_ViewBinder implements ViewBinder<DiceBetDialog> {
  @Override
  public Unbinder bind(Finder finder, DiceBetDialog target, Object source) {
    return new DiceBetDialog_ViewBinding<>(target, finder, source);
  }
}
