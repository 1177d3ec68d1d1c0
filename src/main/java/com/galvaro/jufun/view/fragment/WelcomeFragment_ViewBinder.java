/*
 * Lets ButterKnife bind a WelcomeFragment by creating a WelcomeFragment_ViewBinding for the given
 * target and source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelcomeFragment_ViewBinder implements ViewBinder<WelcomeFragment> {
  @Override
  public Unbinder bind(Finder finder, WelcomeFragment target, Object source) {
    return new WelcomeFragment_ViewBinding<>(target, finder, source);
  }
}
