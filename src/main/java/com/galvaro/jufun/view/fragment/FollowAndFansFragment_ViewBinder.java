/*
 * Butter Knife entry point that builds a FollowAndFansFragment_ViewBinding, which binds the views
 * at once and serves as their Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowAndFansFragment_ViewBinder implements ViewBinder<FollowAndFansFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowAndFansFragment target, Object source) {
    return new FollowAndFansFragment_ViewBinding<>(target, finder, source);
  }
}
