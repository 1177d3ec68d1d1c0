/*
 * Binds a LiveSelectCoverItemView by returning a new LiveSelectCoverItemView_ViewBinding, which
 * fills the target's bound view fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSelectCoverItemView_ViewBinder implements ViewBinder<LiveSelectCoverItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveSelectCoverItemView target, Object source) {
    return new LiveSelectCoverItemView_ViewBinding<>(target, finder, source);
  }
}
