/*
 * Creates the binding that fills a FightingDialogSearchItemView's annotated view fields, given the
 * finder and source that ButterKnife passes in.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FightingDialogSearchItemView_ViewBinder implements ViewBinder<FightingDialogSearchItemView> {
  @Override
  public Unbinder bind(Finder finder, FightingDialogSearchItemView target, Object source) {
    return new FightingDialogSearchItemView_ViewBinding<>(target, finder, source);
  }
}
