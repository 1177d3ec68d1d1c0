/*
 * Lets Butter Knife bind a ChatUserSetFragment by creating a ChatUserSetFragment_ViewBinding,
 * which finds the views and serves as the returned Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatUserSetFragment_ViewBinder implements ViewBinder<ChatUserSetFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatUserSetFragment target, Object source) {
    return new ChatUserSetFragment_ViewBinding<>(target, finder, source);
  }
}
