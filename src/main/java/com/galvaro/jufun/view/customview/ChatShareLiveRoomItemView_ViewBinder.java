/*
 * Lets ButterKnife bind this row by creating a ChatShareLiveRoomItemView_ViewBinding for the
 * target and view source it is given.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatShareLiveRoomItemView_ViewBinder implements ViewBinder<ChatShareLiveRoomItemView> {
  @Override public Unbinder bind(Finder finder, ChatShareLiveRoomItemView target, Object source) {
    return new ChatShareLiveRoomItemView_ViewBinding<>(target, finder, source);
  }
}
