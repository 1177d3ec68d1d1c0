/*
 * Lets ButterKnife bind a UserStrongBoxDealOptionItemView: each bind call returns a new
 * UserStrongBoxDealOptionItemView_ViewBinding, which does the lookups and later the unbinding.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserStrongBoxDealOptionItemView_ViewBinder implements ViewBinder<UserStrongBoxDealOptionItemView> {
  @Override public Unbinder bind(Finder finder, UserStrongBoxDealOptionItemView target, Object source) {
    return new UserStrongBoxDealOptionItemView_ViewBinding<>(target, finder, source);
  }
}
