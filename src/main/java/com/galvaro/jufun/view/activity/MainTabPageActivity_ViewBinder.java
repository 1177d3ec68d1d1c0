/*
 * Butter Knife entry point for MainTabPageActivity: it builds a MainTabPageActivity_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTabPageActivity_ViewBinder implements ViewBinder<MainTabPageActivity> {
  @Override
  public Unbinder bind(Finder finder, MainTabPageActivity target, Object source) {
    return new MainTabPageActivity_ViewBinding<>(target, finder, source);
  }
}
