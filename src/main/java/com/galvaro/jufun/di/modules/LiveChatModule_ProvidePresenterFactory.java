/*
 * Dagger Factory over LiveChatModule.providePresenter(). It shares its module type with the
 * LiveChatFragment factory but yields the LiveChatPresenter binding.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveChatModule_ProvidePresenterFactory implements Factory<LiveChatPresenter> {
  private final LiveChatModule module;

  public LiveChatModule_ProvidePresenterFactory(LiveChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveChatPresenter get() {
    // Each get() re-invokes the provider method and null-checks the result; nothing is stored
    // between calls.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveChatPresenter> create(LiveChatModule module) {
    return new LiveChatModule_ProvidePresenterFactory(module);
  }
}
