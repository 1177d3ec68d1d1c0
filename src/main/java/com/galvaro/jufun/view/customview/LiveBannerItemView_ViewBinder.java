/*
 * Creates the binding object that fills a LiveBannerItemView's child fields from the given source
 * and can later clear them.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveBannerItemView_ViewBinder implements ViewBinder<LiveBannerItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveBannerItemView target, Object source) {
    return new LiveBannerItemView_ViewBinding<>(target, finder, source);
  }
}
