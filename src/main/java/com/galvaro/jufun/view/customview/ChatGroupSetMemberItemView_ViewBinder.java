/*
 * Gives ButterKnife a ChatGroupSetMemberItemView_ViewBinding for a target, with view lookups going
 * through the given finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupSetMemberItemView_ViewBinder implements ViewBinder<ChatGroupSetMemberItemView> {
  @Override public Unbinder bind(Finder finder, ChatGroupSetMemberItemView target, Object source) {
    return new ChatGroupSetMemberItemView_ViewBinding<>(target, finder, source);
  }
}
