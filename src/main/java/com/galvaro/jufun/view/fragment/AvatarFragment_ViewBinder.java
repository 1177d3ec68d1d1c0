/*
 * ButterKnife binder for AvatarFragment that builds an AvatarFragment_ViewBinding for the given
 * target and view source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvatarFragment_ViewBinder implements ViewBinder<AvatarFragment> {
  @Override
  public Unbinder bind(Finder finder, AvatarFragment target, Object source) {
    return new AvatarFragment_ViewBinding<>(target, finder, source);
  }
}
