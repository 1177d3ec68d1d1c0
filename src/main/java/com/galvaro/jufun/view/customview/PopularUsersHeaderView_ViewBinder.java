/*
 * ButterKnife entry point for PopularUsersHeaderView that creates a binding object, which looks up
 * coverImg in its constructor.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularUsersHeaderView_ViewBinder implements ViewBinder<PopularUsersHeaderView> {
  @Override
  public Unbinder bind(Finder finder, PopularUsersHeaderView target, Object source) {
    return new PopularUsersHeaderView_ViewBinding<>(target, finder, source);
  }
}
