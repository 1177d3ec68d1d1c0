/*
 * Butter Knife entry point for ExploreFragment: bind passes the target and view source to
 * ExploreFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreFragment_ViewBinder implements ViewBinder<ExploreFragment> {
  @Override
  public Unbinder bind(Finder finder, ExploreFragment target, Object source) {
    return new ExploreFragment_ViewBinding<>(target, finder, source);
  }
}
