/*
 * Implements ViewBinder by returning a TopGiftFragment_ViewBinding, which does the view lookups
 * and also serves as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopGiftFragment_ViewBinder implements ViewBinder<TopGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, TopGiftFragment target, Object source) {
    return new TopGiftFragment_ViewBinding<>(target, finder, source);
  }
}
