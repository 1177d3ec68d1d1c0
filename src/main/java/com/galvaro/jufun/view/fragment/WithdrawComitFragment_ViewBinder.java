/*
 * Lets ButterKnife bind a WithdrawComitFragment by creating its WithdrawComitFragment_ViewBinding
 * for the given target and source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawComitFragment_ViewBinder implements ViewBinder<WithdrawComitFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawComitFragment target, Object source) {
    return new WithdrawComitFragment_ViewBinding<>(target, finder, source);
  }
}
