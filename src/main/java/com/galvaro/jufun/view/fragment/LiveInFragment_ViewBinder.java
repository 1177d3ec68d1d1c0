/*
 * Creates a LiveInFragment_ViewBinding, which binds the fragment's views at once and is returned
 * so they can be unbound later.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveInFragment_ViewBinder implements ViewBinder<LiveInFragment> {
  @Override public Unbinder bind(Finder finder, LiveInFragment target, Object source) {
    return new LiveInFragment_ViewBinding<>(target, finder, source);
  }
}
