/*
 * Creates a GiftRepeatProgressTagView_ViewBinding for the target, which looks up flashIcon in
 * source and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftRepeatProgressTagView_ViewBinder
    implements ViewBinder<GiftRepeatProgressTagView> {
  @Override
  public Unbinder bind(Finder finder, GiftRepeatProgressTagView target, Object source) {
    return new GiftRepeatProgressTagView_ViewBinding<>(target, finder, source);
  }
}
