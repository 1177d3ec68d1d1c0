/*
 * Connects ButterKnife's ViewBinder interface to LiveActivity_ViewBinding: bind just builds a
 * binding, whose constructor performs all the lookups.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivity_ViewBinder implements ViewBinder<LiveActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveActivity target, Object source) {
    return new LiveActivity_ViewBinding<>(target, finder, source);
  }
}
