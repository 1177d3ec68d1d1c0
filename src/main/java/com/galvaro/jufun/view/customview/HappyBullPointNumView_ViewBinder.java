/*
 * Builds the binding object that assigns firstNum and secondNum; the returned Unbinder clears them
 * again.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullPointNumView_ViewBinder implements ViewBinder<HappyBullPointNumView> {
  @Override
  public Unbinder bind(Finder finder, HappyBullPointNumView target, Object source) {
    return new HappyBullPointNumView_ViewBinding<>(target, finder, source);
  }
}
