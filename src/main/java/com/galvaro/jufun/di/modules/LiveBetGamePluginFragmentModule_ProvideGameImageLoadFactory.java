/*
 * Dagger factory that supplies the DiskImageLoader by calling the module's provideGameImageLoad on
 * each get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBetGamePluginFragmentModule_ProvideGameImageLoadFactory implements Factory<DiskImageLoader> {
  private final LiveBetGamePluginFragmentModule module;

  public LiveBetGamePluginFragmentModule_ProvideGameImageLoadFactory(
      LiveBetGamePluginFragmentModule module) {
    // Enforced only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DiskImageLoader get() {
    // Whatever DiskImageLoader.getInstance() returns passes through here; a null result throws
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideGameImageLoad(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskImageLoader> create(LiveBetGamePluginFragmentModule module) {
    return new LiveBetGamePluginFragmentModule_ProvideGameImageLoadFactory(module);
  }
}
