/*
 * Lets ButterKnife bind a LiveShareFragment.ScreenShotsView: bind passes target, finder and source
 * to a new LiveShareFragment$ScreenShotsView_ViewBinding, which also acts as the returned
 * Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveShareFragment$ScreenShotsView_ViewBinder implements ViewBinder<LiveShareFragment.ScreenShotsView> {
  @Override
  public Unbinder bind(Finder finder, LiveShareFragment.ScreenShotsView target, Object source) {
    return new LiveShareFragment$ScreenShotsView_ViewBinding<>(target, finder, source);
  }
}
