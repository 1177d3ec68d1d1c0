/*
 * Links ButterKnife to UserAccessStrongBoxDialog by returning a
 * UserAccessStrongBoxDialog_ViewBinding built from the target, Finder and source.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAccessStrongBoxDialog_ViewBinder implements ViewBinder<UserAccessStrongBoxDialog> {
  @Override
  public Unbinder bind(Finder finder, UserAccessStrongBoxDialog target, Object source) {
    return new UserAccessStrongBoxDialog_ViewBinding<>(target, finder, source);
  }
}
