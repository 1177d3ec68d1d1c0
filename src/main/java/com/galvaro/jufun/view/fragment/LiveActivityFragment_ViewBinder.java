/*
 * Binds a LiveActivityFragment's views by passing the finder, target and source to a new
 * LiveActivityFragment_ViewBinding, returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivityFragment_ViewBinder implements ViewBinder<LiveActivityFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveActivityFragment target, Object source) {
    return new LiveActivityFragment_ViewBinding<>(target, finder, source);
  }
}
