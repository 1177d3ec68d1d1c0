/*
 * ButterKnife's entry point for WinnerListActivity: bind hands everything to a new
 * WinnerListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WinnerListActivity_ViewBinder implements ViewBinder<WinnerListActivity> {
  @Override
  public Unbinder bind(Finder finder, WinnerListActivity target, Object source) {
    return new WinnerListActivity_ViewBinding<>(target, finder, source);
  }
}
