/*
 * Factory that supplies DiskImageLoader by calling the module's provideGameImageLoad on each
 * get(), which in turn calls DiskImageLoader.getInstance(). A null from that chain becomes a
 * NullPointerException with the message below.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGameFragmentModule_ProvideGameImageLoadFactory implements Factory<DiskImageLoader> {
  private final LiveGameFragmentModule module;

  public LiveGameFragmentModule_ProvideGameImageLoadFactory(LiveGameFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DiskImageLoader get() {  
    return Preconditions.checkNotNull(
        module.provideGameImageLoad(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation shortcut returning the Factory interface.
   */
  public static Factory<DiskImageLoader> create(LiveGameFragmentModule module) {  
    return new LiveGameFragmentModule_ProvideGameImageLoadFactory(module);
  }
}
