/*
 * Hands the pager fragment and its view source to the binding class that fills and later clears
 * its pager field.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNullPagesFragment_ViewBinder implements ViewBinder<LiveNullPagesFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveNullPagesFragment target, Object source) {
    return new LiveNullPagesFragment_ViewBinding<>(target, finder, source);
  }
}
