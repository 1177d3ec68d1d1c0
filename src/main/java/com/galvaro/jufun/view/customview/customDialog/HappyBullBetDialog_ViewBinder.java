/*
 * Builds a HappyBullBetDialog_ViewBinding for the given dialog and view source and returns it as
 * the Unbinder that later clears the fields.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullBetDialog_ViewBinder implements ViewBinder<HappyBullBetDialog> {
  @Override public Unbinder bind(Finder finder, HappyBullBetDialog target, Object source) {
    return new HappyBullBetDialog_ViewBinding<>(target, finder, source);
  }
}
