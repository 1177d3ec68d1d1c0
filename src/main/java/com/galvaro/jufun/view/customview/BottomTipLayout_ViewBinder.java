/*
 * Tells ButterKnife how to bind a BottomTipLayout: each bind call returns a new
 * BottomTipLayout_ViewBinding for the target and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomTipLayout_ViewBinder implements ViewBinder<BottomTipLayout> {
  @Override
  public Unbinder bind(Finder finder, BottomTipLayout target,
      Object source) {
    return new BottomTipLayout_ViewBinding<>(target, finder, source);
  }
}
