/*
 * Binds a LivePraiseItemView by returning a new LivePraiseItemView_ViewBinding for the given
 * target and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePraiseItemView_ViewBinder implements ViewBinder<LivePraiseItemView> {
  @Override
  public Unbinder bind(Finder finder, LivePraiseItemView target, Object source) {
    return new LivePraiseItemView_ViewBinding<>(target, finder, source);
  }
}
