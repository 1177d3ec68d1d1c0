/*
 * Supplies the ButterKnife binder for GroupSessionDetailItemView; bind returns a binding that sets
 * and later clears its view fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupSessionDetailItemView_ViewBinder implements ViewBinder<GroupSessionDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, GroupSessionDetailItemView target, Object source) {
    return new GroupSessionDetailItemView_ViewBinding<>(target, finder, source);
  }
}
