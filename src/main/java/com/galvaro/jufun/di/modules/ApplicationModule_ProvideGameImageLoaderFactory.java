/*
 * Dagger Factory that hands out the DiskImageLoader produced by
 * ApplicationModule.provideGameImageLoader, calling that method on every get() and rejecting a
 * null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGameImageLoaderFactory implements Factory<DiskImageLoader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGameImageLoaderFactory(ApplicationModule module) {
    // The assert runs only when JVM assertions are enabled; without them a null module is stored
    // and fails with a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DiskImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideGameImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskImageLoader> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGameImageLoaderFactory(module);
  }
}
