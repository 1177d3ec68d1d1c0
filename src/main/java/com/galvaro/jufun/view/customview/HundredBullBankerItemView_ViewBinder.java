/*
 * Butter Knife factory: given a finder, a HundredBullBankerItemView target and a view source, it
 * returns a new binding that is also the Unbinder for those fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullBankerItemView_ViewBinder implements ViewBinder<HundredBullBankerItemView> {
  @Override
  public Unbinder bind(Finder finder, HundredBullBankerItemView target, Object source) {
    return new HundredBullBankerItemView_ViewBinding<>(target, finder, source);
  }
}
