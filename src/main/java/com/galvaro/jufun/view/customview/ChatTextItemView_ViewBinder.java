/*
 * Supplies ButterKnife with a binder for ChatTextItemView, where each bind call creates a
 * ChatTextItemView_ViewBinding that fills the view fields and can later clear them.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatTextItemView_ViewBinder implements ViewBinder<ChatTextItemView> {
  @Override public Unbinder bind(Finder finder, ChatTextItemView target, Object source) {
    return new ChatTextItemView_ViewBinding<>(target, finder, source);
  }
}
