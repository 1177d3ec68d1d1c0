/*
 * Lets Butterknife bind a LiveThemeFragment by creating a LiveThemeFragment_ViewBinding for the
 * target and source, and the returned Unbinder undoes that binding.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeFragment_ViewBinder implements ViewBinder<LiveThemeFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveThemeFragment target, Object source) {
    return new LiveThemeFragment_ViewBinding<>(target, finder, source);
  }
}
