/*
 * Gives ButterKnife a bind entry point for MoreAvatarFragment by wrapping target, finder and
 * source in a new binding returned as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreAvatarFragment_ViewBinder implements ViewBinder<MoreAvatarFragment> {
  @Override
  public Unbinder bind(Finder finder, MoreAvatarFragment target, Object source
      ) {
    return new MoreAvatarFragment_ViewBinding<>(target, finder, source);
  }
}
