/*
 * Creates the binding for a BlackItemView, which fills its child-view fields from the given source
 * through the finder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackItemView_ViewBinder implements ViewBinder<BlackItemView> {
  @Override
  public Unbinder bind(Finder finder, BlackItemView target, Object source) {
    return new BlackItemView_ViewBinding<>(target, finder, source);
  }
}
