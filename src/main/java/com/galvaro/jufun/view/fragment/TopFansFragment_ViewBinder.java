/*
 * Links ButterKnife to TopFansFragment: bind passes the finder, target and root source to a new
 * TopFansFragment_ViewBinding and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopFansFragment_ViewBinder implements ViewBinder<TopFansFragment> {
  @Override
  public Unbinder bind(Finder finder, TopFansFragment target, Object source) {
    return new TopFansFragment_ViewBinding<>(target, finder, source);
  }
}
