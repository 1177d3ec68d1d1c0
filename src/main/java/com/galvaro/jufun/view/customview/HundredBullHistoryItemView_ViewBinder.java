/*
 * Butter Knife factory that binds a HundredBullHistoryItemView by returning a new binding, which
 * also serves as the Unbinder for its fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullHistoryItemView_ViewBinder implements ViewBinder<HundredBullHistoryItemView> {
  @Override
  public Unbinder bind(Finder finder, HundredBullHistoryItemView target, Object source) {
    return new HundredBullHistoryItemView_ViewBinding<>(target, finder, source);
  }
}
