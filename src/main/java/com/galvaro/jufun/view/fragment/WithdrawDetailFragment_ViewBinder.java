/*
 * Creates the WithdrawDetailFragment_ViewBinding that looks up the fragment's views and returns it
 * as the Unbinder that later clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawDetailFragment_ViewBinder implements ViewBinder<WithdrawDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawDetailFragment target, Object source) {
    return new WithdrawDetailFragment_ViewBinding<>(target, finder, source);
  }
}
