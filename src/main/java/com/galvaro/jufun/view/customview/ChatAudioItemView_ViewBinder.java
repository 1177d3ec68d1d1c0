/*
 * Binds a ChatAudioItemView by returning a new ChatAudioItemView_ViewBinding built from the
 * target, finder and source.
 */
package com.galvaro.jufun.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAudioItemView_ViewBinder implements ViewBinder<ChatAudioItemView> {
  @Override
  public Unbinder bind(Finder finder, ChatAudioItemView target, Object source) {
    return new ChatAudioItemView_ViewBinding<>(target, finder, source);
  }
}
