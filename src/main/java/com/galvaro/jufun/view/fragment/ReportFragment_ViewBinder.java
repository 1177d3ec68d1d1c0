/*
 * Wraps ReportFragment and source in a ReportFragment_ViewBinding and returns it as the Unbinder
 * used later to clear the bindings.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportFragment_ViewBinder implements ViewBinder<ReportFragment> {
  @Override
  public Unbinder bind(Finder finder, ReportFragment target, Object source) {
    return new ReportFragment_ViewBinding<>(target, finder, source);
  }
}
