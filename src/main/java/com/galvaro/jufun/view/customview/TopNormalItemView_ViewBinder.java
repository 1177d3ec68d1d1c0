/*
 * Returns a new binding that fills a TopNormalItemView's annotated fields from the given source,
 * serving as its Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopNormalItemView_ViewBinder implements ViewBinder<TopNormalItemView> {
  @Override
  public Unbinder bind(Finder finder, TopNormalItemView target, Object source) {
    return new TopNormalItemView_ViewBinding<>(target, finder, source);
  }
}
