/*
 * Hands ButterKnife a binder for SessionListFragment by building a SessionListFragment_ViewBinding
 * from the given finder and source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionListFragment_ViewBinder
    implements ViewBinder<SessionListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final SessionListFragment target, Object source) {
    return new SessionListFragment_ViewBinding<>(target, finder, source);
  }
}
