/*
 * Creates the binding that fills the fragment's view fields at once, and returns it as the
 * Unbinder that later clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandselListFragment_ViewBinder implements ViewBinder<HandselListFragment> {
  @Override
  public Unbinder bind(Finder finder, HandselListFragment target, Object source) {
    return new HandselListFragment_ViewBinding<>(target, finder, source);
  }
}
