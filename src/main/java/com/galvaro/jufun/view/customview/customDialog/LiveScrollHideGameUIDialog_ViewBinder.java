/*
 * Butter Knife view binder for the swipe tutorial dialog: bind creates a
 * LiveScrollHideGameUIDialog_ViewBinding, which looks up the views and serves as the Unbinder.
 */
package com.galvaro.jufun.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveScrollHideGameUIDialog_ViewBinder implements ViewBinder<LiveScrollHideGameUIDialog> {
  @Override
  public Unbinder bind(Finder finder, LiveScrollHideGameUIDialog target, Object source) {
    return new LiveScrollHideGameUIDialog_ViewBinding<>(target, finder, source);
  }
}
