/*
 * Creates the binding object that fills the alert dialog's view fields from a source object.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoatAlertDialog_ViewBinder implements ViewBinder<ShoatAlertDialog> {
  @Override
  public Unbinder bind(Finder finder, ShoatAlertDialog target, Object source) {
    return new ShoatAlertDialog_ViewBinding<>(target, finder, source);
  }
}
