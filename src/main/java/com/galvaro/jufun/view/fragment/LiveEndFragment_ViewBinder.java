/*
 * Binds LiveEndFragment's views by returning a new LiveEndFragment_ViewBinding, which also serves
 * as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveEndFragment_ViewBinder implements ViewBinder<LiveEndFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveEndFragment target, Object source) {
    return new LiveEndFragment_ViewBinding<>(target, finder, source);
  }
}
