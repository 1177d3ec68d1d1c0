/*
 * Lets ButterKnife's Finder-based binding build a PrivateLiveSettingFragment_ViewBinding for a
 * target and its source, returning the Unbinder that later releases every bound view.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateLiveSettingFragment_ViewBinder implements ViewBinder<PrivateLiveSettingFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PrivateLiveSettingFragment target, Object source) {
    return new PrivateLiveSettingFragment_ViewBinding<>(target, finder, source);
  }
}
