/*
 * Factory for the DiskImageLoader bound by the HappyBull module. Each get() calls
 * provideGameImageLoad, which asks DiskImageLoader.getInstance(), and a null result is rejected
 * with a NullPointerException carrying the message below.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHappyBullGameFragmentModule_ProvideGameImageLoadFactory implements Factory<DiskImageLoader> {
  private final LiveHappyBullGameFragmentModule module;

  public LiveHappyBullGameFragmentModule_ProvideGameImageLoadFactory(LiveHappyBullGameFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DiskImageLoader get() {  
    return Preconditions.checkNotNull(
        module.provideGameImageLoad(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that returns the factory as the Factory interface.
   */
  public static Factory<DiskImageLoader> create(LiveHappyBullGameFragmentModule module) {  
    return new LiveHappyBullGameFragmentModule_ProvideGameImageLoadFactory(module);
  }
}
