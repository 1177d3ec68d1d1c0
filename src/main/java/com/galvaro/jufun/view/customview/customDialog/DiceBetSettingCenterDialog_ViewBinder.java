/*
 * Connects Butter Knife to DiceBetSettingCenterDialog: bind hands the finder, dialog and view
 * source to a new DiceBetSettingCenterDialog_ViewBinding, whose unbind releases them.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiceBetSettingCenterDialog_ViewBinder implements ViewBinder<DiceBetSettingCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, DiceBetSettingCenterDialog target, Object source) {
    return new DiceBetSettingCenterDialog_ViewBinding<>(target, finder, source);
  }
}
