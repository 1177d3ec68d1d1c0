/*
 * Butter Knife factory that returns a new binding for a HundredBullJettonSelectItemView; the
 * result is the Unbinder for its fields.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullJettonSelectItemView_ViewBinder implements ViewBinder<HundredBullJettonSelectItemView> {
  @Override
  public Unbinder bind(Finder finder, HundredBullJettonSelectItemView target, Object source) {
    return new HundredBullJettonSelectItemView_ViewBinding<>(target, finder, source);
  }
}
