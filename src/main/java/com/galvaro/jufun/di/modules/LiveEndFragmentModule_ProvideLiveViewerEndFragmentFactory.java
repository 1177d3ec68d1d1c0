/*
 * Factory returning the LiveEndFragment held by the module; each get() asks the module again, so
 * every call yields that same stored fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveEndFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveEndFragmentModule_ProvideLiveViewerEndFragmentFactory implements Factory<LiveEndFragment> {
  private final LiveEndFragmentModule module;

  public LiveEndFragmentModule_ProvideLiveViewerEndFragmentFactory(LiveEndFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveEndFragment get() {  
    // If the module was constructed with null, this throws NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideLiveViewerEndFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveEndFragment> create(LiveEndFragmentModule module) {  
    return new LiveEndFragmentModule_ProvideLiveViewerEndFragmentFactory(module);
  }
}
