/*
 * Binds a LiveTrumpetFragment's views by building a LiveTrumpetFragment_ViewBinding from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTrumpetFragment_ViewBinder
    implements ViewBinder<LiveTrumpetFragment> {
  @Override
  public Unbinder bind(final Finder finder, final LiveTrumpetFragment target, Object source) {
    return new LiveTrumpetFragment_ViewBinding<>(target, finder, source);
  }
}
