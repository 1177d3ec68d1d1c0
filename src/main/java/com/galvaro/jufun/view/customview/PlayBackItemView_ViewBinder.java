/*
 * ButterKnife entry point for PlayBackItemView that creates a binding object, which looks up the
 * view's fields in its constructor.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBackItemView_ViewBinder implements ViewBinder<PlayBackItemView> {
  @Override
  public Unbinder bind(Finder finder, PlayBackItemView target, Object source) {
    return new PlayBackItemView_ViewBinding<>(target, finder, source);
  }
}
