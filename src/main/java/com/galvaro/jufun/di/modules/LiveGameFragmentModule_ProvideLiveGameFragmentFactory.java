/*
 * Factory yielding the LiveGameFragment stored in the module. Each get() reads it again from
 * provideLiveGameFragment and throws NullPointerException if the module was built with null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveGameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGameFragmentModule_ProvideLiveGameFragmentFactory implements Factory<LiveGameFragment> {
  private final LiveGameFragmentModule module;

  public LiveGameFragmentModule_ProvideLiveGameFragmentFactory(LiveGameFragmentModule module) {  
    assert module != null;
    // The assert runs only with assertions enabled, so this check is not guaranteed.
    this.module = module;
  }

  @Override
  public LiveGameFragment get() {  
    return Preconditions.checkNotNull(
        module.provideLiveGameFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveGameFragment> create(LiveGameFragmentModule module) {  
    return new LiveGameFragmentModule_ProvideLiveGameFragmentFactory(module);
  }
}
