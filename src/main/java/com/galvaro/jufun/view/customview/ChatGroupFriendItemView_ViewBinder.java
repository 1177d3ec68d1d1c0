/*
 * Creates the ChatGroupFriendItemView binding for ButterKnife, and that binding's constructor
 * performs every view lookup at once.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupFriendItemView_ViewBinder implements ViewBinder<ChatGroupFriendItemView> {
  @Override
  public Unbinder bind(Finder finder, ChatGroupFriendItemView target, Object source) {
    return new ChatGroupFriendItemView_ViewBinding<>(target, finder, source);
  }
}
