/*
 * Binds a SessionDetailItemView by returning a new SessionDetailItemView_ViewBinding built from
 * the given target, finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionDetailItemView_ViewBinder implements ViewBinder<SessionDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, SessionDetailItemView target,
    Object source) {
    return new SessionDetailItemView_ViewBinding<>(target, finder, source);
  }
}
