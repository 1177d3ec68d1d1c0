/*
 * Factory for ChatUserSetPresenter; each get runs the module provider, which constructs a new
 * presenter and attaches the module's fragment, so this factory by itself gives a fresh presenter
 * per call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ChatUserSetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUserSetFragmentModule_ProvideChatUserSetPresenterFactory implements Factory<ChatUserSetPresenter> {
  private final ChatUserSetFragmentModule module;

  public ChatUserSetFragmentModule_ProvideChatUserSetPresenterFactory(ChatUserSetFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatUserSetPresenter get() {
    // checkNotNull throws with the message below if the provider yields null.
    return Preconditions.checkNotNull(
        module.provideChatUserSetPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatUserSetPresenter> create(ChatUserSetFragmentModule module) {
    return new ChatUserSetFragmentModule_ProvideChatUserSetPresenterFactory(module);
  }
}
