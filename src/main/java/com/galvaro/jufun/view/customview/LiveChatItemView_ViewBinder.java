/*
 * Hands ButterKnife a binding object that fills the chat item view's three view fields from the
 * given source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveChatItemView_ViewBinder implements ViewBinder<LiveChatItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveChatItemView target, Object source) {
    return new LiveChatItemView_ViewBinding<>(target, finder, source);
  }
}
