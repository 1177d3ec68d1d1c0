/*
 * ButterKnife's entry point for SeatItemDiceImageView: bind builds a
 * SeatItemDiceImageView_ViewBinding for the target and returns it as its Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeatItemDiceImageView_ViewBinder implements ViewBinder<SeatItemDiceImageView> {
  @Override
  public Unbinder bind(Finder finder, SeatItemDiceImageView target, Object source) {
    return new SeatItemDiceImageView_ViewBinding<>(target, finder, source);
  }
}
