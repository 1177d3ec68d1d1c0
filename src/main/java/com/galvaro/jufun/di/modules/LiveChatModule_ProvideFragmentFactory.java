/*
 * Supplies the LiveChatFragment that LiveChatModule.provideFragment() returns; create() binds the
 * module and get() delegates on every call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveChatModule_ProvideFragmentFactory implements Factory<LiveChatFragment> {
  private final LiveChatModule module;

  public LiveChatModule_ProvideFragmentFactory(LiveChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveChatFragment get() {
    // A null result is turned into a NullPointerException here instead of being injected, and
    // nothing is stored between calls.
    return Preconditions.checkNotNull(
        module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveChatFragment> create(LiveChatModule module) {
    return new LiveChatModule_ProvideFragmentFactory(module);
  }
}
