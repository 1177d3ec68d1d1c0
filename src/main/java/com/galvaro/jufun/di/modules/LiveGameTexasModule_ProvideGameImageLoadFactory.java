/*
 * Factory that returns DiskImageLoader for the Texas module by delegating each get() to
 * provideGameImageLoad and refusing null. The module is fixed at construction, and create() only
 * wraps the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGameTexasModule_ProvideGameImageLoadFactory implements Factory<DiskImageLoader> {
  private final LiveGameTexasModule module;

  public LiveGameTexasModule_ProvideGameImageLoadFactory(LiveGameTexasModule module) {  
    assert module != null;
    // Checked only when assertions are enabled.
    this.module = module;
  }

  @Override
  public DiskImageLoader get() {  
    return Preconditions.checkNotNull(
        module.provideGameImageLoad(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskImageLoader> create(LiveGameTexasModule module) {  
    return new LiveGameTexasModule_ProvideGameImageLoadFactory(module);
  }
}
