/*
 * Creates, for ButterKnife, the binding that fills and later clears a SelectGiftItemView's child
 * view fields from source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGiftItemView_ViewBinder implements ViewBinder<SelectGiftItemView> {
  @Override
  public Unbinder bind(Finder finder, SelectGiftItemView target, Object source) {
    return new SelectGiftItemView_ViewBinding<>(target, finder, source);
  }
}
