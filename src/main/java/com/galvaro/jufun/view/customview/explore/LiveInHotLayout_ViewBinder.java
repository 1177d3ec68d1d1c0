/*
 * Hands ButterKnife a LiveInHotLayout binding that fills the layout's view fields from the given
 * source.
 */
package com.galvaro.jufun.view.customview.explore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveInHotLayout_ViewBinder implements ViewBinder<LiveInHotLayout> {
  @Override public Unbinder bind(Finder finder, LiveInHotLayout target, Object source) {
    return new LiveInHotLayout_ViewBinding<>(target, finder, source);
  }
}
