/*
 * Supplies the ButterKnife binder for GroupItemView: bind returns a GroupItemView_ViewBinding that
 * fills the view's fields from source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupItemView_ViewBinder implements ViewBinder<GroupItemView> {
  @Override
  public Unbinder bind(Finder finder, GroupItemView target, Object source) {
    return new GroupItemView_ViewBinding<>(target, finder, source);
  }
}
