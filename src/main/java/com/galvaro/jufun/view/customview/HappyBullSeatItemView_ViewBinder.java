/*
 * Supplies ButterKnife with a binder for HappyBullSeatItemView by creating a
 * HappyBullSeatItemView_ViewBinding for the given target and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullSeatItemView_ViewBinder implements ViewBinder<HappyBullSeatItemView> {
  @Override
  public Unbinder bind(Finder finder, HappyBullSeatItemView target, Object source) {
    return new HappyBullSeatItemView_ViewBinding<>(target, finder, source);
  }
}
