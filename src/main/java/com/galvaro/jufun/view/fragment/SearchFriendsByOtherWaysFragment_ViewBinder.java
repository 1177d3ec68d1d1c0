/*
 * Adapts the binding class to ButterKnife's ViewBinder: each bind call builds a new binding for
 * the target from the given source and returns it as the Unbinder that later releases those views.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendsByOtherWaysFragment_ViewBinder
    implements ViewBinder<SearchFriendsByOtherWaysFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFriendsByOtherWaysFragment target, Object source) {
    return new SearchFriendsByOtherWaysFragment_ViewBinding<>(target, finder, source);
  }
}
