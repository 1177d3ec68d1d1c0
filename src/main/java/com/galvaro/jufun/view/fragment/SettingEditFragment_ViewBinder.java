/*
 * Answers ButterKnife's bind request for SettingEditFragment with a new
 * SettingEditFragment_ViewBinding, which is also the Unbinder returned.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingEditFragment_ViewBinder implements ViewBinder<SettingEditFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingEditFragment target, Object source) {
    return new SettingEditFragment_ViewBinding<>(target, finder, source);
  }
}
