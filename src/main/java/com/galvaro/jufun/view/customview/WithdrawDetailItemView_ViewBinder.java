/*
 * Lets ButterKnife bind a WithdrawDetailItemView: each bind call returns a new
 * WithdrawDetailItemView_ViewBinding that does the lookups and the unbinding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawDetailItemView_ViewBinder implements ViewBinder<WithdrawDetailItemView> {
  @Override public Unbinder bind(Finder finder, WithdrawDetailItemView target, Object source) {
    return new WithdrawDetailItemView_ViewBinding<>(target, finder, source);
  }
}
