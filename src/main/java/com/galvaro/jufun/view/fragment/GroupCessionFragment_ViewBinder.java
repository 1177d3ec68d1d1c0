/*
 * Lets ButterKnife bind a GroupCessionFragment by creating a GroupCessionFragment_ViewBinding,
 * which both fills the view fields and serves as the returned Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupCessionFragment_ViewBinder implements ViewBinder<GroupCessionFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupCessionFragment target, Object source) {
    return new GroupCessionFragment_ViewBinding<>(target, finder, source);
  }
}
