/*
 * Factory for LiveFragment whose get() forwards to the module's provideLiveFragment and rejects
 * null through Preconditions.checkNotNull. The module reference is final and set once in the
 * constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveFragmentModule_ProvideLiveFragmentFactory implements Factory<LiveFragment> {
  private final LiveFragmentModule module;

  public LiveFragmentModule_ProvideLiveFragmentFactory(LiveFragmentModule module) {  
    // Active only with assertions enabled; otherwise a null module surfaces on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveFragment get() {  
    return Preconditions.checkNotNull(
        module.provideLiveFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveFragment> create(LiveFragmentModule module) {  
    return new LiveFragmentModule_ProvideLiveFragmentFactory(module);
  }
}
