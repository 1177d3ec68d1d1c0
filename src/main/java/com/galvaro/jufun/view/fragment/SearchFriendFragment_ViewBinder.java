/*
 * Creates the binding for a fragment, which fills its view fields and later serves as the Unbinder
 * that clears them.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendFragment_ViewBinder implements ViewBinder<SearchFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFriendFragment target, Object source) {
    return new SearchFriendFragment_ViewBinding<>(target, finder, source);
  }
}
