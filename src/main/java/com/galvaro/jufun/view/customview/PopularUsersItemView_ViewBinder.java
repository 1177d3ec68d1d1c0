/*
 * Hands ButterKnife a PopularUsersItemView_ViewBinding that fills the bound child views of a
 * PopularUsersItemView.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularUsersItemView_ViewBinder implements ViewBinder<PopularUsersItemView> {
  @Override
  public Unbinder bind(Finder finder, PopularUsersItemView target, Object source) {
    return new PopularUsersItemView_ViewBinding<>(target, finder, source);
  }
}
