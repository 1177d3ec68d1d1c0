/*
 * Binds a `GroupFragment`'s views by creating a `GroupFragment_ViewBinding`, which is returned as
 * the `Unbinder` that releases them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupFragment_ViewBinder implements ViewBinder<GroupFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupFragment target, Object source) {
    return new GroupFragment_ViewBinding<>(target, finder, source);
  }
}
