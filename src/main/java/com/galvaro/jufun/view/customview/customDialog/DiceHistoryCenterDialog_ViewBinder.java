/*
 * Lets Butter Knife bind DiceHistoryCenterDialog: bind wraps the dialog, finder and view source in
 * a new DiceHistoryCenterDialog_ViewBinding to be unbound later.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiceHistoryCenterDialog_ViewBinder implements ViewBinder<DiceHistoryCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, DiceHistoryCenterDialog target, Object source) {
    return new DiceHistoryCenterDialog_ViewBinding<>(target, finder, source);
  }
}
