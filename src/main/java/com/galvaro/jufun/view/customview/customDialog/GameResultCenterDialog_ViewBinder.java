/*
 * Hands the dialog, finder and source to a new GameResultCenterDialog_ViewBinding and returns it
 * as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameResultCenterDialog_ViewBinder implements ViewBinder<GameResultCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, final GameResultCenterDialog target, Object source) {
    return new GameResultCenterDialog_ViewBinding<>(target, finder, source);
  }
}
