/*
 * Hands ButterKnife a SearchFriendNearbyItemView_ViewBinding for each nearby card it binds, and
 * returns it as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendNearbyItemView_ViewBinder implements ViewBinder<SearchFriendNearbyItemView> {
  @Override public Unbinder bind(Finder finder, SearchFriendNearbyItemView target, Object source) {
    return new SearchFriendNearbyItemView_ViewBinding<>(target, finder, source);
  }
}
