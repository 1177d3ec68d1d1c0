/*
 * Gives ButterKnife a binder for ChatImageDetailActivity whose bind call wraps the target, finder
 * and source in a ChatImageDetailActivity_ViewBinding.
 */
package com.galvaro.jufun.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatImageDetailActivity_ViewBinder implements ViewBinder<ChatImageDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatImageDetailActivity target, Object source) {
    return new ChatImageDetailActivity_ViewBinding<>(target, finder, source);
  }
}
