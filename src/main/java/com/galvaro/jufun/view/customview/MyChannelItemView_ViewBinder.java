/*
 * The factory ButterKnife calls to bind a MyChannelItemView. It only builds a
 * MyChannelItemView_ViewBinding, which does the lookups and also serves as the Unbinder.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyChannelItemView_ViewBinder implements ViewBinder<com.galvaro.jufun.view.customview.MyChannelItemView> {
  @Override
  public Unbinder bind(Finder finder, com.galvaro.jufun.view.customview.MyChannelItemView target, Object source) {
    return new com.galvaro.jufun.view.customview.MyChannelItemView_ViewBinding<>(target, finder, source);
  }
}
