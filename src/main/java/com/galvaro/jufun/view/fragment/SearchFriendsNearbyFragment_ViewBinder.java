/*
 * Gives ButterKnife a binder for SearchFriendsNearbyFragment whose bind builds a ViewBinding.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendsNearbyFragment_ViewBinder implements ViewBinder<SearchFriendsNearbyFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFriendsNearbyFragment target, Object source) {
    // The returned object has already filled the target's view fields and is the handle later used
    // to clear them.
    return new SearchFriendsNearbyFragment_ViewBinding<>(target, finder, source);
  }
}
