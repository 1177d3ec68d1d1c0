/*
 * Hands ButterKnife a binder for DiceBetHisItemView, where each bind call creates a
 * DiceBetHisItemView_ViewBinding that fills the row's annotated view fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiceBetHisItemView_ViewBinder implements ViewBinder<DiceBetHisItemView> {
  @Override public Unbinder bind(Finder finder, DiceBetHisItemView target, Object source) {
    return new DiceBetHisItemView_ViewBinding<>(target, finder, source);
  }
}
