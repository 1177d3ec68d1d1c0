/*
 * Hands ButterKnife a binding for GrayTextCenteredPinnedItemView by wrapping the target, finder
 * and source in a new binding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GrayTextCenteredPinnedItemView_ViewBinder implements ViewBinder<GrayTextCenteredPinnedItemView> {
  @Override
  public Unbinder bind(Finder finder, GrayTextCenteredPinnedItemView target, Object source) {
    return new GrayTextCenteredPinnedItemView_ViewBinding<>(target, finder, source);
  }
}
