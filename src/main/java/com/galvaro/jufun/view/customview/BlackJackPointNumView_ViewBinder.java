/*
 * Tells ButterKnife how to bind a BlackJackPointNumView: each bind call creates a binding that
 * fills the view's fields from the given source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackJackPointNumView_ViewBinder implements ViewBinder<BlackJackPointNumView> {
  @Override
  public Unbinder bind(Finder finder, BlackJackPointNumView target,
      Object source) {
    return new BlackJackPointNumView_ViewBinding<>(target, finder, source);
  }
}
