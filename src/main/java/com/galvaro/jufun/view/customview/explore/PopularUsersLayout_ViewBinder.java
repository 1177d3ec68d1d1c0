/*
 * Bridges ButterKnife to PopularUsersLayout: each bind call returns a new
 * PopularUsersLayout_ViewBinding for the target and source.
 */
package com.galvaro.jufun.view.customview.explore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularUsersLayout_ViewBinder
    implements ViewBinder<PopularUsersLayout> {
  @Override
  public Unbinder bind(Finder finder, PopularUsersLayout target, Object source) {
    return new PopularUsersLayout_ViewBinding<>(target, finder, source);
  }
}
