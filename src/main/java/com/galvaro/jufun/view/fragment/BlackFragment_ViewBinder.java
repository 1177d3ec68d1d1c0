/*
 * ButterKnife ViewBinder whose bind returns the BlackFragment_ViewBinding that assigns the views
 * and later clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackFragment_ViewBinder implements ViewBinder<BlackFragment> {
  @Override
  public Unbinder bind(Finder finder, BlackFragment target, Object source) {
    return new BlackFragment_ViewBinding<>(target, finder, source);
  }
}
