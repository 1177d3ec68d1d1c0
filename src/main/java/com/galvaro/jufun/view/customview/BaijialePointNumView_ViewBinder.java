/*
 * Used by ButterKnife for BaijialePointNumView: bind builds a BaijialePointNumView_ViewBinding,
 * which fills the target's fields as it is built, and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaijialePointNumView_ViewBinder implements ViewBinder<BaijialePointNumView> {
  @Override
  public Unbinder bind(Finder finder, BaijialePointNumView target, Object source) {
    return new BaijialePointNumView_ViewBinding<>(target, finder, source);
  }
}
