/*
 * Creates the WithdrawFinishFragment_ViewBinding that fills the fragment's view fields and returns
 * it as the Unbinder that clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawFinishFragment_ViewBinder implements ViewBinder<WithdrawFinishFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawFinishFragment target, Object source) {
    return new WithdrawFinishFragment_ViewBinding<>(target, finder, source);
  }
}
