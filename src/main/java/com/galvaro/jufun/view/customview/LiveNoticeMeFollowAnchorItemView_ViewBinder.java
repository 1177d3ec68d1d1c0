/*
 * Hands each ButterKnife bind request for LiveNoticeMeFollowAnchorItemView to a new
 * LiveNoticeMeFollowAnchorItemView_ViewBinding built from the target, finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNoticeMeFollowAnchorItemView_ViewBinder implements ViewBinder<LiveNoticeMeFollowAnchorItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveNoticeMeFollowAnchorItemView target, Object source) {
    return new LiveNoticeMeFollowAnchorItemView_ViewBinding<>(target, finder, source);
  }
}
