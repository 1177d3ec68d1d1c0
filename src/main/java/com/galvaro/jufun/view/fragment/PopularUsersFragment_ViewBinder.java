/*
 * Gives ButterKnife the binding for PopularUsersFragment: bind creates the binding, whose
 * constructor assigns the views, and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularUsersFragment_ViewBinder implements ViewBinder<PopularUsersFragment> {
  @Override public Unbinder bind(Finder finder, PopularUsersFragment target, Object source) {
    return new PopularUsersFragment_ViewBinding<>(target, finder, source);
  }
}
