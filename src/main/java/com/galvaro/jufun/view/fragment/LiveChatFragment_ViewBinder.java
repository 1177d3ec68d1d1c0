/*
 * Implements Butter Knife's ViewBinder for LiveChatFragment. It constructs a
 * LiveChatFragment_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveChatFragment_ViewBinder implements ViewBinder<LiveChatFragment> {
  @Override public Unbinder bind(final Finder finder, final LiveChatFragment target,
      Object source) {
    return new LiveChatFragment_ViewBinding<>(target, finder, source);
  }
}
