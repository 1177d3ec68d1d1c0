/*
 * Gives ButterKnife a binder for HandselCenterDialog whose bind builds a
 * HandselCenterDialog_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandselCenterDialog_ViewBinder implements ViewBinder<HandselCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, HandselCenterDialog target, Object source) {
    return new HandselCenterDialog_ViewBinding<>(target, finder, source);
  }
}
