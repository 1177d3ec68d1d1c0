/*
 * Creates the binding that fills a SeatPokerView's child view fields from source, and returns it
 * so they can be cleared later.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeatPokerView_ViewBinder implements ViewBinder<SeatPokerView> {
  @Override
  public Unbinder bind(Finder finder, SeatPokerView target, Object source) {
    return new SeatPokerView_ViewBinding<>(target, finder, source);
  }
}
