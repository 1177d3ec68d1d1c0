/*
 * ButterKnife binder that builds an AttitudeIconItemView_ViewBinding for the target, which assigns
 * its bound view field.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttitudeIconItemView_ViewBinder implements ViewBinder<AttitudeIconItemView> {
  @Override
  public Unbinder bind(Finder finder, AttitudeIconItemView target, Object source) {
    return new AttitudeIconItemView_ViewBinding<>(target, finder, source);
  }
}
