/*
 * Answers ButterKnife's bind call for LiveThemeDetailActivity by returning a new
 * LiveThemeDetailActivity_ViewBinding, which performs the lookups and undoes them.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeDetailActivity_ViewBinder implements ViewBinder<LiveThemeDetailActivity> {
  @Override public Unbinder bind(Finder finder, LiveThemeDetailActivity target, Object source) {
    return new LiveThemeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
