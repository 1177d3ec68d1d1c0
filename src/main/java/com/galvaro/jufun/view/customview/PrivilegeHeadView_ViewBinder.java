/*
 * Factory ButterKnife calls for PrivilegeHeadView: it returns a binding that assigns the five
 * header views and later clears them.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivilegeHeadView_ViewBinder implements ViewBinder<PrivilegeHeadView> {
  @Override
  public Unbinder bind(final Finder finder, final PrivilegeHeadView target, Object source) {
    return new PrivilegeHeadView_ViewBinding<>(target, finder, source);
  }
}
