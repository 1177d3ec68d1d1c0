/*
 * Tells the view-binding library how to bind a LiveThemeCardItemView; each bind call builds a
 * binding that looks up the child views from source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeCardItemView_ViewBinder implements ViewBinder<LiveThemeCardItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveThemeCardItemView target, Object source) {
    return new LiveThemeCardItemView_ViewBinding<>(target, finder, source);
  }
}
