/*
 * Creates the binding object that connects LiveDetailCardItemView's annotated fields to their
 * views.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDetailCardItemView_ViewBinder implements ViewBinder<LiveDetailCardItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveDetailCardItemView target, Object source) {
    return new LiveDetailCardItemView_ViewBinding<>(target, finder, source);
  }
}
