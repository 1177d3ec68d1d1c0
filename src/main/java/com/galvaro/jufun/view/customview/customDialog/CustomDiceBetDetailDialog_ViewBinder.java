/*
 * ButterKnife's binder for CustomDiceBetDetailDialog passes the target, finder and source to a new
 * CustomDiceBetDetailDialog_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomDiceBetDetailDialog_ViewBinder implements ViewBinder<CustomDiceBetDetailDialog> {
  @Override
  public Unbinder bind(Finder finder, CustomDiceBetDetailDialog target, Object source) {
    return new CustomDiceBetDetailDialog_ViewBinding<>(target, finder, source);
  }
}
