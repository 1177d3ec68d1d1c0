/*
 * Binds a SelectRechargeItemView by creating a SelectRechargeItemView_ViewBinding, which looks up
 * the child views from source as it is built.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectRechargeItemView_ViewBinder implements ViewBinder<SelectRechargeItemView> {
  @Override
  public Unbinder bind(Finder finder, SelectRechargeItemView target,
    Object source) {
    return new SelectRechargeItemView_ViewBinding<>(target, finder, source);
  }
}
