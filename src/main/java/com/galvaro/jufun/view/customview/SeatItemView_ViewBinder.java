/*
 * ButterKnife's entry point for SeatItemView: bind builds a SeatItemView_ViewBinding for the
 * target and returns it as its Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeatItemView_ViewBinder implements ViewBinder<SeatItemView> {
  @Override
  public Unbinder bind(Finder finder, SeatItemView target, Object source) {
    return new SeatItemView_ViewBinding<>(target, finder, source);
  }
}
