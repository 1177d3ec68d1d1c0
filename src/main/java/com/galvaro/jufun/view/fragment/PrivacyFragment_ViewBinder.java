/*
 * Lets ButterKnife's Finder-based binding build a PrivacyFragment_ViewBinding for a target and its
 * source, returning the Unbinder that releases its views.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyFragment_ViewBinder implements ViewBinder<PrivacyFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PrivacyFragment target, Object source) {
    return new PrivacyFragment_ViewBinding<>(target, finder, source);
  }
}
