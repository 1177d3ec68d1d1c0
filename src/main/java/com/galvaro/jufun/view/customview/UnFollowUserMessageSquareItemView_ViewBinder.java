/*
 * Lets ButterKnife bind an UnFollowUserMessageSquareItemView: each bind call creates a new
 * UnFollowUserMessageSquareItemView_ViewBinding, which does the lookups and serves as the
 * Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnFollowUserMessageSquareItemView_ViewBinder implements ViewBinder<UnFollowUserMessageSquareItemView> {
  @Override public Unbinder bind(Finder finder, UnFollowUserMessageSquareItemView target, Object source) {
    return new UnFollowUserMessageSquareItemView_ViewBinding<>(target, finder, source);
  }
}
