/*
 * ButterKnife entry point for OtherSessionDetailItemView: bind builds an
 * OtherSessionDetailItemView_ViewBinding, which fills the view fields and is returned as the
 * Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherSessionDetailItemView_ViewBinder implements ViewBinder<OtherSessionDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, OtherSessionDetailItemView target, Object source) {
    return new OtherSessionDetailItemView_ViewBinding<>(target, finder, source);
  }
}
