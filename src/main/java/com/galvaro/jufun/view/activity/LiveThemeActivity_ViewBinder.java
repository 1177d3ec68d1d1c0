/*
 * Answers ButterKnife's bind request for LiveThemeActivity with a new
 * LiveThemeActivity_ViewBinding, which does the field lookups and also serves as the Unbinder.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeActivity_ViewBinder implements ViewBinder<LiveThemeActivity> {
  @Override public Unbinder bind(Finder finder, LiveThemeActivity target, Object source) {
    return new LiveThemeActivity_ViewBinding<>(target, finder, source);
  }
}
