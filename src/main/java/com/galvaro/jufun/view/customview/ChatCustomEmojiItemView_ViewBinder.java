/*
 * Butter Knife binder that creates a ChatCustomEmojiItemView_ViewBinding to fill the item view's
 * @BindView fields from its inflated children.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatCustomEmojiItemView_ViewBinder implements ViewBinder<ChatCustomEmojiItemView> {
  @Override
  public Unbinder bind(Finder finder, ChatCustomEmojiItemView target, Object source) {
    return new ChatCustomEmojiItemView_ViewBinding<>(target, finder, source);
  }
}
