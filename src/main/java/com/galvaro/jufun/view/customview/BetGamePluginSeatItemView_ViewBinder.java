/*
 * Used by ButterKnife for seat views: bind returns a BetGamePluginSeatItemView_ViewBinding, which
 * assigns the fields while it is built.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BetGamePluginSeatItemView_ViewBinder implements ViewBinder<BetGamePluginSeatItemView> {
  @Override
  public Unbinder bind(Finder finder, BetGamePluginSeatItemView target, Object source) {
    return new BetGamePluginSeatItemView_ViewBinding<>(target, finder, source);
  }
}
