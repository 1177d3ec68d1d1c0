/*
 * Hands ButterKnife a LivePlaybackLayout_ViewBinding, which assigns the layout's views when it is
 * constructed and then serves as the Unbinder.
 */
package com.galvaro.jufun.view.customview.explore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePlaybackLayout_ViewBinder implements ViewBinder<LivePlaybackLayout> {
  @Override
  public Unbinder bind(Finder finder, LivePlaybackLayout target, Object source) {
    return new LivePlaybackLayout_ViewBinding<>(target, finder, source);
  }
}
