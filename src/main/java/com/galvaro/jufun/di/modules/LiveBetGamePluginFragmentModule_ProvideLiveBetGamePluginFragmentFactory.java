/*
 * Dagger factory exposing the live bet game plugin fragment stored in the module; each get()
 * returns that same instance.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveBetGamePluginFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentFactory implements Factory<LiveBetGamePluginFragment> {
  private final LiveBetGamePluginFragmentModule module;

  public LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentFactory(
      LiveBetGamePluginFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveBetGamePluginFragment get() {
    // If the module was constructed with a null fragment, this throws NullPointerException with
    // the message below, so injection fails at the point of request.
    return Preconditions.checkNotNull(
        module.provideLiveBetGamePluginFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveBetGamePluginFragment> create(
      LiveBetGamePluginFragmentModule module) {
    return new LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentFactory(module);
  }
}
