/*
 * Creates an ExploreItemLayout_ViewBinding for the target and returns it as the Unbinder that
 * undoes the binding.
 */
package com.galvaro.jufun.view.customview.explore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreItemLayout_ViewBinder implements ViewBinder<ExploreItemLayout> {
  @Override
  public Unbinder bind(Finder finder, ExploreItemLayout target, Object source) {
    return new ExploreItemLayout_ViewBinding<>(target, finder, source);
  }
}
