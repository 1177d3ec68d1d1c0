/*
 * Supplies the binding for GiftRepeatProgressBar: bind passes the target, finder and source to a
 * new GiftRepeatProgressBar_ViewBinding, which fills the fields and serves as the Unbinder.
 */
package com.galvaro.jufun.view.customview.repeatProgress;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftRepeatProgressBar_ViewBinder
    implements ViewBinder<com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar> {
  @Override
  public Unbinder bind(Finder finder,
      com.galvaro.jufun.view.customview.repeatProgress.GiftRepeatProgressBar target, Object source) {
    return new GiftRepeatProgressBar_ViewBinding<>(target, finder, source);
  }
}
