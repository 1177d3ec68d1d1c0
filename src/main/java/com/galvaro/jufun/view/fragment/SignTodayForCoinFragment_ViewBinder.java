/*
 * Gives Butterknife a factory for SignTodayForCoinFragment. bind creates a
 * SignTodayForCoinFragment_ViewBinding that fills the fragment's view fields, and returns it as
 * the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignTodayForCoinFragment_ViewBinder implements ViewBinder<SignTodayForCoinFragment> {
  @Override
  public Unbinder bind(Finder finder, SignTodayForCoinFragment target, Object source) {
    return new SignTodayForCoinFragment_ViewBinding<>(target, finder, source);
  }
}
