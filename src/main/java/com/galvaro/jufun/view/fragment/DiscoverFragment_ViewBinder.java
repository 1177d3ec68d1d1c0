/*
 * Creates the DiscoverFragment binding, which performs the view lookups and serves as the returned
 * Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverFragment_ViewBinder implements ViewBinder<DiscoverFragment> {
  @Override public Unbinder bind(Finder finder, DiscoverFragment target, Object source) {
    return new DiscoverFragment_ViewBinding<>(target, finder, source);
  }
}
