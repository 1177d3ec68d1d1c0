/*
 * Lets ButterKnife create the binding object that fills this view's button fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullOwnerSelectCardStateView_ViewBinder implements ViewBinder<HappyBullOwnerSelectCardStateView> {
  @Override
  public Unbinder bind(Finder finder, HappyBullOwnerSelectCardStateView target, Object source) {
    return new HappyBullOwnerSelectCardStateView_ViewBinding<>(target, finder, source);
  }
}
