/*
 * ButterKnife ViewBinder whose bind returns the BindPhoneFragment_ViewBinding that assigns the
 * views and later clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneFragment_ViewBinder implements ViewBinder<BindPhoneFragment> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneFragment target, Object source) {
    return new BindPhoneFragment_ViewBinding<>(target, finder, source);
  }
}
