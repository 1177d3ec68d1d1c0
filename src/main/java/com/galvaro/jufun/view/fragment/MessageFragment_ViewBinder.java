/*
 * Implements ButterKnife's ViewBinder for MessageFragment by creating a
 * MessageFragment_ViewBinding for the given target and view source.
 */
package com.galvaro.jufun.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment_ViewBinder implements ViewBinder<MessageFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageFragment target, Object source) {
    return new MessageFragment_ViewBinding<>(target, finder, source);
  }
}
