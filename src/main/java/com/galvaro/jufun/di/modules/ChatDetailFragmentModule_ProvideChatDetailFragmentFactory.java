/*
 * Dagger Factory that serves the ChatDetailFragment held by ChatDetailFragmentModule, calling
 * provideChatDetailFragment on each get() and so returning the constructor-supplied instance every
 * time.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.ChatDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDetailFragmentModule_ProvideChatDetailFragmentFactory implements Factory<ChatDetailFragment> {
  private final ChatDetailFragmentModule module;

  public ChatDetailFragmentModule_ProvideChatDetailFragmentFactory(ChatDetailFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatDetailFragment get() {
    // A null fragment stored in the module makes this throw a NullPointerException with the
    // message shown, instead of returning null.
    return Preconditions.checkNotNull(
        module.provideChatDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatDetailFragment> create(ChatDetailFragmentModule module) {
    return new ChatDetailFragmentModule_ProvideChatDetailFragmentFactory(module);
  }
}
