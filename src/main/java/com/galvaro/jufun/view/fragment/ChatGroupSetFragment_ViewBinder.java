/*
 * Implements ButterKnife's ViewBinder for ChatGroupSetFragment: each bind call builds a new
 * ChatGroupSetFragment_ViewBinding, which does the lookups and acts as the returned Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupSetFragment_ViewBinder implements ViewBinder<ChatGroupSetFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatGroupSetFragment target, Object source) {
    return new ChatGroupSetFragment_ViewBinding<>(target, finder, source);
  }
}
