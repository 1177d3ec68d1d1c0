/*
 * Factory producing ChatGroupSetPresenter by delegating each get to the module method
 * provideChatGroupCreatePresenter, whose name differs from the type it returns.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ChatGroupSetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupSetFragmentModule_ProvideChatGroupCreatePresenterFactory implements Factory<ChatGroupSetPresenter> {
  private final ChatGroupSetFragmentModule module;

  public ChatGroupSetFragmentModule_ProvideChatGroupCreatePresenterFactory(ChatGroupSetFragmentModule module) {
    // The assert is evaluated only when the JVM runs with assertions enabled; otherwise a null
    // module surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatGroupSetPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatGroupCreatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatGroupSetPresenter> create(ChatGroupSetFragmentModule module) {
    return new ChatGroupSetFragmentModule_ProvideChatGroupCreatePresenterFactory(module);
  }
}
