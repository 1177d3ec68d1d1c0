/*
 * Passes the binding of an ExploreChannelFragment to a new ExploreChannelFragment_ViewBinding,
 * which is also the Unbinder that is returned.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreChannelFragment_ViewBinder implements ViewBinder<ExploreChannelFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ExploreChannelFragment target, Object source) {
    return new ExploreChannelFragment_ViewBinding<>(target, finder, source);
  }
}
