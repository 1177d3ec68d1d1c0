/*
 * Hands ButterKnife a SearchFriendItemView_ViewBinding for each target it binds, so the view
 * binding happens in that class's constructor.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendItemView_ViewBinder implements ViewBinder<SearchFriendItemView> {
  @Override public Unbinder bind(Finder finder, SearchFriendItemView target, Object source) {
    return new SearchFriendItemView_ViewBinding<>(target, finder, source);
  }
}
