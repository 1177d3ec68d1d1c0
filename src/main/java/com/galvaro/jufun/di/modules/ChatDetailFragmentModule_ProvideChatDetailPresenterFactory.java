/*
 * Dagger Factory delegating to ChatDetailFragmentModule.provideChatDetailPresenter, which
 * constructs a presenter on every call, so each get() produces a distinct ChatDetailPresenter
 * attached to the module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ChatDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDetailFragmentModule_ProvideChatDetailPresenterFactory implements Factory<ChatDetailPresenter> {
  private final ChatDetailFragmentModule module;

  public ChatDetailFragmentModule_ProvideChatDetailPresenterFactory(ChatDetailFragmentModule module) {
    // Enforced only when JVM assertions are enabled; without them a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatDetailPresenter> create(ChatDetailFragmentModule module) {
    return new ChatDetailFragmentModule_ProvideChatDetailPresenterFactory(module);
  }
}
