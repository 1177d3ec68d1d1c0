/*
 * Builds a ChatGroupCreateFragment_ViewBinding for the fragment, passing the finder and source
 * through, and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupCreateFragment_ViewBinder implements ViewBinder<ChatGroupCreateFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatGroupCreateFragment target, Object source) {
    return new ChatGroupCreateFragment_ViewBinding<>(target, finder, source);
  }
}
