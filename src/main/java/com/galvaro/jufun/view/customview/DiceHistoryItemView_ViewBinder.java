/*
 * Lets ButterKnife bind a DiceHistoryItemView by creating a DiceHistoryItemView_ViewBinding, which
 * does the lookups and serves as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiceHistoryItemView_ViewBinder implements ViewBinder<DiceHistoryItemView> {
  @Override public Unbinder bind(Finder finder, DiceHistoryItemView target, Object source) {
    return new DiceHistoryItemView_ViewBinding<>(target, finder, source);
  }
}
