package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the LiveStatisticsItemView_ViewBinding that fills the view's fields from source and
 * returns it so the caller can unbind later.
 */
public final class LiveStatisticsItemView_ViewBinder implements ViewBinder<LiveStatisticsItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveStatisticsItemView target, Object source) {
    return new LiveStatisticsItemView_ViewBinding<>(target, finder, source);
  }
}
