/*
 * Builds the binding that looks up RegisterSettingFragment's views in source right away and
 * returns it so they can be cleared later.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSettingFragment_ViewBinder implements ViewBinder<RegisterSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, RegisterSettingFragment target, Object source) {
    return new RegisterSettingFragment_ViewBinding<>(target, finder, source);
  }
}
