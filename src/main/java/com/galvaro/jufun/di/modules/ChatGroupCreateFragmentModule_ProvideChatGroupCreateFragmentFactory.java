/*
 * Dagger Factory for ChatGroupCreateFragment that calls
 * ChatGroupCreateFragmentModule.provideChatGroupCreateFragment on each get(); since that method
 * just returns its field, every call yields the same fragment the module was built with.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.ChatGroupCreateFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupCreateFragmentModule_ProvideChatGroupCreateFragmentFactory implements Factory<ChatGroupCreateFragment> {
  private final ChatGroupCreateFragmentModule module;

  public ChatGroupCreateFragmentModule_ProvideChatGroupCreateFragmentFactory(ChatGroupCreateFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatGroupCreateFragment get() {
    // Turns a null fragment into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideChatGroupCreateFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatGroupCreateFragment> create(ChatGroupCreateFragmentModule module) {
    return new ChatGroupCreateFragmentModule_ProvideChatGroupCreateFragmentFactory(module);
  }
}
