/*
 * ButterKnife hook for RussianHistoryItemView: bind delegates to
 * RussianHistoryItemView_ViewBinding and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RussianHistoryItemView_ViewBinder implements ViewBinder<RussianHistoryItemView> {
  @Override public Unbinder bind(Finder finder, RussianHistoryItemView target, Object source) {
    return new RussianHistoryItemView_ViewBinding<>(target, finder, source);
  }
}
