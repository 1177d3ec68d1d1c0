/*
 * Butter Knife view binder for the reward-rate dialog: bind hands the target and view source to a
 * new LiveRewardRateDialog_ViewBinding and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveRewardRateDialog_ViewBinder implements ViewBinder<LiveRewardRateDialog> {
  @Override
  public Unbinder bind(Finder finder, LiveRewardRateDialog target, Object source) {
    return new LiveRewardRateDialog_ViewBinding<>(target, finder, source);
  }
}
