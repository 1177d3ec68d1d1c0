/*
 * Hands ButterKnife a binding for GrayPinnedItemView that wraps the target, finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GrayPinnedItemView_ViewBinder implements ViewBinder<GrayPinnedItemView> {
  @Override
  public Unbinder bind(Finder finder, GrayPinnedItemView target, Object source) {
    return new GrayPinnedItemView_ViewBinding<>(target, finder, source);
  }
}
