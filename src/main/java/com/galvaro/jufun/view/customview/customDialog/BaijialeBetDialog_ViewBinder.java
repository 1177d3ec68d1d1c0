/*
 * Links ButterKnife to this dialog: bind wraps the target, finder and source in a new
 * BaijialeBetDialog_ViewBinding, which assigns the views and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaijialeBetDialog_ViewBinder implements ViewBinder<com.galvaro.jufun.view.customview.customDialog.BaijialeBetDialog> {
  @Override
  public Unbinder bind(Finder finder,
      com.galvaro.jufun.view.customview.customDialog.BaijialeBetDialog target,
      Object source) {
    return new BaijialeBetDialog_ViewBinding<>(target, finder, source);
  }
}
