/*
 * Creates the ChatGroupNoticeItemView binding for ButterKnife, and that binding's constructor
 * looks up both text views at once.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupNoticeItemView_ViewBinder implements ViewBinder<ChatGroupNoticeItemView> {
  @Override
  public Unbinder bind(Finder finder, ChatGroupNoticeItemView target, Object source) {
    return new ChatGroupNoticeItemView_ViewBinding<>(target, finder, source);
  }
}
