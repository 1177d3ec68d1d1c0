/*
 * Creates the SettingArrowItemView_ViewBinding that performs a target's field lookups; the
 * returned Unbinder later clears those fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingArrowItemView_ViewBinder implements ViewBinder<SettingArrowItemView> {
  @Override
  public Unbinder bind(Finder finder,SettingArrowItemView target, Object source) {
    return new SettingArrowItemView_ViewBinding<>(target, finder, source);
  }
}
