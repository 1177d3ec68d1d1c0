/*
 * Factory that supplies DiskImageLoader for the HundredBull module. get() calls
 * provideGameImageLoad on the stored module, which returns DiskImageLoader.getInstance(), and
 * Preconditions.checkNotNull turns a null into a NullPointerException with the given message.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHundredBullGameFragmentModule_ProvideGameImageLoadFactory implements Factory<DiskImageLoader> {
  private final LiveHundredBullGameFragmentModule module;

  public LiveHundredBullGameFragmentModule_ProvideGameImageLoadFactory(LiveHundredBullGameFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DiskImageLoader get() {  
    return Preconditions.checkNotNull(
        module.provideGameImageLoad(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskImageLoader> create(LiveHundredBullGameFragmentModule module) {  
    // Same as the constructor, but typed as the Factory interface.
    return new LiveHundredBullGameFragmentModule_ProvideGameImageLoadFactory(module);
  }
}
