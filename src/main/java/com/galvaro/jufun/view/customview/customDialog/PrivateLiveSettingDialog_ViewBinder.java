/*
 * Creates a PrivateLiveSettingDialog_ViewBinding, which does every lookup in its constructor, and
 * returns it as the Unbinder that later releases them.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateLiveSettingDialog_ViewBinder implements ViewBinder<PrivateLiveSettingDialog> {
  @Override
  public Unbinder bind(Finder finder, PrivateLiveSettingDialog target, Object source) {
    return new PrivateLiveSettingDialog_ViewBinding<>(target, finder, source);
  }
}
