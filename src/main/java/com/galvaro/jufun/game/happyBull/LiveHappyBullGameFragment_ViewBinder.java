/*
 * ButterKnife binder that creates the fragment's ViewBinding. That binding looks up and assigns
 * the fragment's views, and the returned Unbinder clears them again.
 */
package com.galvaro.jufun.game.happyBull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveHappyBullGameFragment_ViewBinder implements ViewBinder<LiveHappyBullGameFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveHappyBullGameFragment target, Object source) {
    return new LiveHappyBullGameFragment_ViewBinding<>(target, finder, source);
  }
}
