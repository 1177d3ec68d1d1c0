/*
 * Dagger Factory that exposes the module's DiskImageLoader binding by calling provideGameImageLoad
 * on every get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FightingFragmentModule_ProvideGameImageLoadFactory
    implements Factory<DiskImageLoader> {
  private final FightingFragmentModule module;

  public FightingFragmentModule_ProvideGameImageLoadFactory(FightingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DiskImageLoader get() {
    // If DiskImageLoader.getInstance() returned null, this check would throw NullPointerException
    // with the message below rather than inject null.
    return Preconditions.checkNotNull(
        module.provideGameImageLoad(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskImageLoader> create(FightingFragmentModule module) {
    return new FightingFragmentModule_ProvideGameImageLoadFactory(module);
  }
}
