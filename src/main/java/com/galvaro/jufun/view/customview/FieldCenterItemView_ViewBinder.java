/*
 * Creates the binding that fills a FieldCenterItemView's annotated view fields, given the finder
 * and source that ButterKnife passes in.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FieldCenterItemView_ViewBinder implements ViewBinder<FieldCenterItemView> {
  @Override
  public Unbinder bind(Finder finder, FieldCenterItemView target, Object source) {
    return new FieldCenterItemView_ViewBinding<>(target, finder, source);
  }
}
