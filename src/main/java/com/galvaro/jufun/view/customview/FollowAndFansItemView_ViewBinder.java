/*
 * Connects the row view to its binding class by creating the binding object that fills its view
 * fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowAndFansItemView_ViewBinder implements ViewBinder<FollowAndFansItemView> {
  @Override public Unbinder bind(Finder finder, FollowAndFansItemView target, Object source) {
    return new FollowAndFansItemView_ViewBinding<>(target, finder, source);
  }
}
