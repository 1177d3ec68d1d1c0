/*
 * Connects ButterKnife's binder lookup to HundredWinRewardDialog_ViewBinding: bind creates the
 * binding that fills the dialog's views from source and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredWinRewardDialog_ViewBinder implements ViewBinder<HundredWinRewardDialog> {
  @Override public Unbinder bind(Finder finder, HundredWinRewardDialog target, Object source) {
    return new HundredWinRewardDialog_ViewBinding<>(target, finder, source);
  }
}
