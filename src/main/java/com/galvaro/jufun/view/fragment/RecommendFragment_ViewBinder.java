/*
 * Creates the binding that looks up RecommendFragment's views in source and returns it as the
 * Unbinder for later clearing.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFragment_ViewBinder implements ViewBinder<RecommendFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendFragment target, Object source) {
    return new RecommendFragment_ViewBinding<>(target, finder, source);
  }
}
