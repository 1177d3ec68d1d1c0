/*
 * ButterKnife entry point for LiveFirstChargeDialog: bind() builds a
 * LiveFirstChargeDialog_ViewBinding, which finds the views in source and assigns them to the
 * target.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFirstChargeDialog_ViewBinder implements ViewBinder<LiveFirstChargeDialog> {
  @Override public Unbinder bind(Finder finder, LiveFirstChargeDialog target, Object source) {
    return new LiveFirstChargeDialog_ViewBinding<>(target, finder, source);
  }
}
