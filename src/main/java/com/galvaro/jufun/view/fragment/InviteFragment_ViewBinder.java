/*
 * Gives ButterKnife a binding for InviteFragment: bind fills target's view fields at once and
 * returns the Unbinder that clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFragment_ViewBinder implements ViewBinder<InviteFragment> {
  @Override public Unbinder bind(Finder finder, InviteFragment target, Object source) {
    return new InviteFragment_ViewBinding<>(target, finder, source);
  }
}
