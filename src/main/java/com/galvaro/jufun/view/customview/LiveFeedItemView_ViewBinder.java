/*
 * Builds the binding object that fills a LiveFeedItemView's child-view fields from the source and
 * returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFeedItemView_ViewBinder implements ViewBinder<LiveFeedItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveFeedItemView target, Object source) {
    return new LiveFeedItemView_ViewBinding<>(target, finder, source);
  }
}
