/*
 * ButterKnife binder for TrumpetItemView that builds a TrumpetItemView_ViewBinding for the given
 * target and view source.
 */
package com.galvaro.jufun.view.customview.zoom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrumpetItemView_ViewBinder implements ViewBinder<TrumpetItemView> {
  @Override
  public Unbinder bind(Finder finder, TrumpetItemView target, Object source) {
    return new TrumpetItemView_ViewBinding<>(target, finder, source);
  }
}
