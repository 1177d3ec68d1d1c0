/*
 * Implements ViewBinder for SexEditFragment: bind builds a SexEditFragment_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SexEditFragment_ViewBinder implements ViewBinder<SexEditFragment> {
  @Override
  public Unbinder bind(Finder finder, SexEditFragment target, Object source) {
    return new SexEditFragment_ViewBinding<>(target, finder, source);
  }
}
