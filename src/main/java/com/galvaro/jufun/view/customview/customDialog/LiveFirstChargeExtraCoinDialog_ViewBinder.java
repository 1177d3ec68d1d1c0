/*
 * ButterKnife entry point for LiveFirstChargeExtraCoinDialog: bind() returns a
 * LiveFirstChargeExtraCoinDialog_ViewBinding that fills the dialog's view fields from source.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFirstChargeExtraCoinDialog_ViewBinder implements ViewBinder<LiveFirstChargeExtraCoinDialog> {
  @Override public Unbinder bind(Finder finder, LiveFirstChargeExtraCoinDialog target, Object source) {
    return new LiveFirstChargeExtraCoinDialog_ViewBinding<>(target, finder, source);
  }
}
