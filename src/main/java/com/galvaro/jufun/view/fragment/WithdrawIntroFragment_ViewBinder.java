/*
 * Creates the WithdrawIntroFragment_ViewBinding that looks up the back icon, title and intro text
 * and returns it as their Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawIntroFragment_ViewBinder implements ViewBinder<WithdrawIntroFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawIntroFragment target, Object source) {
    return new WithdrawIntroFragment_ViewBinding<>(target, finder, source);
  }
}
