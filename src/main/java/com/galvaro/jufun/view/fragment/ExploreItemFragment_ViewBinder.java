/*
 * Butter Knife entry point for ExploreItemFragment: bind passes the target and source to
 * ExploreItemFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreItemFragment_ViewBinder implements ViewBinder<ExploreItemFragment> {
  @Override
  public Unbinder bind(Finder finder, ExploreItemFragment target, Object source) {
    return new ExploreItemFragment_ViewBinding<>(target, finder, source);
  }
}
