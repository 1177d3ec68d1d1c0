package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the LiveSystemMessageItemView_ViewBinding that fills the message view's fields from
 * source and returns it for a later unbind.
 */
public final class LiveSystemMessageItemView_ViewBinder implements ViewBinder<LiveSystemMessageItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveSystemMessageItemView target, Object source) {
    return new LiveSystemMessageItemView_ViewBinding<>(target, finder, source);
  }
}
