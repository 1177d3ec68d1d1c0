/*
 * Used by ButterKnife for BetRightDesTextView: bind returns a BetRightDesTextView_ViewBinding
 * built from the target and source, which serves as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BetRightDesTextView_ViewBinder implements ViewBinder<BetRightDesTextView> {
  @Override
  public Unbinder bind(Finder finder, BetRightDesTextView target, Object source) {
    return new BetRightDesTextView_ViewBinding<>(target, finder, source);
  }
}
