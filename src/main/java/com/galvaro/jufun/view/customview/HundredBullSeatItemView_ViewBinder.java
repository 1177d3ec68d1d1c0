/*
 * Butter Knife factory that returns a new binding for a HundredBullSeatItemView; the result is the
 * Unbinder for its nine fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullSeatItemView_ViewBinder implements ViewBinder<HundredBullSeatItemView> {
  @Override
  public Unbinder bind(Finder finder, HundredBullSeatItemView target, Object source) {
    return new HundredBullSeatItemView_ViewBinding<>(target, finder, source);
  }
}
