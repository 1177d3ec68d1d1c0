/*
 * ButterKnife's entry point for SeatItemDiceDetailItemView: bind builds a
 * SeatItemDiceDetailItemView_ViewBinding for the target and returns it as its Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeatItemDiceDetailItemView_ViewBinder implements ViewBinder<SeatItemDiceDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, SeatItemDiceDetailItemView target, Object source) {
    return new SeatItemDiceDetailItemView_ViewBinding<>(target, finder, source);
  }
}
