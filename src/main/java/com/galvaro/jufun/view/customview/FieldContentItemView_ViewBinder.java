/*
 * Creates the binding that fills a FieldContentItemView's annotated view fields, given the finder
 * and source that ButterKnife passes in.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FieldContentItemView_ViewBinder implements ViewBinder<FieldContentItemView> {
  @Override
  public Unbinder bind(Finder finder, FieldContentItemView target, Object source) {
    return new FieldContentItemView_ViewBinding<>(target, finder, source);
  }
}
