/*
 * ButterKnife's entry point for BetDialogItemView: given a finder and a source, it returns a
 * binding object that fills the view's fields.
 */
package com.galvaro.jufun.view.customview.game.dice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BetDialogItemView_ViewBinder implements ViewBinder<BetDialogItemView> {
  @Override
  public Unbinder bind(Finder finder, BetDialogItemView target, Object source) {
    return new BetDialogItemView_ViewBinding<>(target, finder, source);
  }
}
