/*
 * Gives ButterKnife a ViewBinder for UserExitAlertDialog by creating a
 * UserExitAlertDialog_ViewBinding. That binding fills the dialog's view fields from source and is
 * returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserExitAlertDialog_ViewBinder implements ViewBinder<UserExitAlertDialog> {
  @Override
  public Unbinder bind(Finder finder, UserExitAlertDialog target, Object source) {
    return new UserExitAlertDialog_ViewBinding<>(target, finder, source);
  }
}
