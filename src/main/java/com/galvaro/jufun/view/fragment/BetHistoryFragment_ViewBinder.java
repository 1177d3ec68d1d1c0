/*
 * Butter Knife ViewBinder for BetHistoryFragment. Each bind call creates a new
 * BetHistoryFragment_ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BetHistoryFragment_ViewBinder implements ViewBinder<BetHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, BetHistoryFragment target, Object source) {
    return new BetHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
