/*
 * Lets ButterKnife bind FollowAndGroupItemView by creating a FollowAndGroupItemView_ViewBinding
 * from the target, finder and source, returned as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowAndGroupItemView_ViewBinder implements ViewBinder<FollowAndGroupItemView> {
  @Override public Unbinder bind(Finder finder, FollowAndGroupItemView target, Object source) {
    return new FollowAndGroupItemView_ViewBinding<>(target, finder, source);
  }
}
