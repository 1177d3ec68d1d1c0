/*
 * ButterKnife hook for RecommendItemView: bind delegates to RecommendItemView_ViewBinding and
 * returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendItemView_ViewBinder implements ViewBinder<RecommendItemView> {
  @Override public Unbinder bind(Finder finder, RecommendItemView target, Object source) {
    return new RecommendItemView_ViewBinding<>(target, finder, source);
  }
}
