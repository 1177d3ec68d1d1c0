/*
 * Supplies Butter Knife with a binder for FightingSettingDialog: bind creates a
 * FightingSettingDialog_ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FightingSettingDialog_ViewBinder implements ViewBinder<FightingSettingDialog> {
  @Override
  public Unbinder bind(Finder finder, FightingSettingDialog target, Object source) {
    return new FightingSettingDialog_ViewBinding<>(target, finder, source);
  }
}
