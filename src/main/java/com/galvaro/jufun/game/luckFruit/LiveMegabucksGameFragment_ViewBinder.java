/*
 * Returns a new LiveMegabucksGameFragment_ViewBinding built from the target, finder and source,
 * and that object serves as the Unbinder the caller receives.
 */
package com.galvaro.jufun.game.luckFruit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveMegabucksGameFragment_ViewBinder
    implements ViewBinder<LiveMegabucksGameFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveMegabucksGameFragment target, Object source) {
    return new LiveMegabucksGameFragment_ViewBinding<>(target, finder, source);
  }
}
