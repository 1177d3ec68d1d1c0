/*
 * Creates a PresentDialog_ViewBinding for a PresentDialog target and returns it as the Unbinder
 * for those bindings.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PresentDialog_ViewBinder implements ViewBinder<PresentDialog> {
  @Override public Unbinder bind(Finder finder, PresentDialog target, Object source) {
    return new PresentDialog_ViewBinding<>(target, finder, source);
  }
}
