/*
 * Binds the fragment's annotated views by returning a LiveStatisticsDetailFragment_ViewBinding,
 * which also serves as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveStatisticsDetailFragment_ViewBinder implements ViewBinder<LiveStatisticsDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveStatisticsDetailFragment target, Object source) {
    return new LiveStatisticsDetailFragment_ViewBinding<>(target, finder, source);
  }
}
