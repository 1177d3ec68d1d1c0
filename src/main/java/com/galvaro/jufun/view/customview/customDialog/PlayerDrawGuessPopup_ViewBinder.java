/*
 * Creates a PlayerDrawGuessPopup_ViewBinding for the target and returns it as the Unbinder that
 * later clears those fields.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerDrawGuessPopup_ViewBinder implements ViewBinder<PlayerDrawGuessPopup> {
  @Override public Unbinder bind(Finder finder, PlayerDrawGuessPopup target, Object source) {
    return new PlayerDrawGuessPopup_ViewBinding<>(target, finder, source);
  }
}
