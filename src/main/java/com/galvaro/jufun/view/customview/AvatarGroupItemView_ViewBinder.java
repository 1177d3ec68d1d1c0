/*
 * ButterKnife binder that builds an AvatarGroupItemView_ViewBinding for the given target and
 * source and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvatarGroupItemView_ViewBinder implements ViewBinder<AvatarGroupItemView> {
  @Override
  public Unbinder bind(Finder finder, AvatarGroupItemView target, Object source) {
    return new AvatarGroupItemView_ViewBinding<>(target, finder, source);
  }
}
