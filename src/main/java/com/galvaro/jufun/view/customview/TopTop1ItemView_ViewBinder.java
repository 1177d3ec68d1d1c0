/*
 * Gives ButterKnife a TopTop1ItemView_ViewBinding for the target, which performs the view lookups
 * and later clears them.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopTop1ItemView_ViewBinder implements ViewBinder<TopTop1ItemView> {
  @Override public Unbinder bind(Finder finder, TopTop1ItemView target, Object source) {
    return new TopTop1ItemView_ViewBinding<>(target, finder, source);
  }
}
