/*
 * Lets ButterKnife's Finder-based binding build a PreBindFragment_ViewBinding for a target and its
 * source; the returned Unbinder is what later releases those views.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreBindFragment_ViewBinder implements ViewBinder<PreBindFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PreBindFragment target, Object source) {
    return new PreBindFragment_ViewBinding<>(target, finder, source);
  }
}
