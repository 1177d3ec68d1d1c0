/*
 * Called by ButterKnife to bind a PrivilegeItemView; it passes the target and source to a new
 * PrivilegeItemView_ViewBinding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivilegeItemView_ViewBinder implements ViewBinder<PrivilegeItemView> {
  @Override public Unbinder bind(Finder finder, PrivilegeItemView target, Object source) {
    return new PrivilegeItemView_ViewBinding<>(target, finder, source);
  }
}
