/*
 * Gives ButterKnife a factory for LiveThemeBannerView: binding a target just creates the matching
 * ViewBinding, which does the lookups.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeBannerView_ViewBinder implements ViewBinder<LiveThemeBannerView> {
  @Override public Unbinder bind(Finder finder, LiveThemeBannerView target, Object source) {
    return new LiveThemeBannerView_ViewBinding<>(target, finder, source);
  }
}
