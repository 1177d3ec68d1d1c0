/*
 * Creates the binding object that fills a LiveAlertItemView's child fields from the given source
 * and can later clear them.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveAlertItemView_ViewBinder implements ViewBinder<LiveAlertItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveAlertItemView target, Object source) {
    return new LiveAlertItemView_ViewBinding<>(target, finder, source);
  }
}
