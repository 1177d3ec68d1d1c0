/*
 * Supplies the ButterKnife binder for HandselListItemView; bind returns a
 * HandselListItemView_ViewBinding that sets and clears its fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandselListItemView_ViewBinder implements ViewBinder<HandselListItemView> {
  @Override
  public Unbinder bind(Finder finder, HandselListItemView target, Object source) {
    return new HandselListItemView_ViewBinding<>(target, finder, source);
  }
}
