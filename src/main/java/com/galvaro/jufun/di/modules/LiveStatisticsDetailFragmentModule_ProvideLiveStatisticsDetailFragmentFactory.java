/*
 * Exposes the fragment held by a LiveStatisticsDetailFragmentModule as a Dagger Factory. get()
 * returns whatever fragment the module was built with, the same object each time.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveStatisticsDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStatisticsDetailFragmentModule_ProvideLiveStatisticsDetailFragmentFactory
    implements Factory<LiveStatisticsDetailFragment> {
  private final LiveStatisticsDetailFragmentModule module;

  public LiveStatisticsDetailFragmentModule_ProvideLiveStatisticsDetailFragmentFactory(
      LiveStatisticsDetailFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStatisticsDetailFragment get() {
    // If the module was constructed with a null fragment, this throws NullPointerException here
    // rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideLiveStatisticsDetailFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveStatisticsDetailFragment> create(
      LiveStatisticsDetailFragmentModule module) {
    // Static shortcut that does the same as the constructor.
    return new LiveStatisticsDetailFragmentModule_ProvideLiveStatisticsDetailFragmentFactory(module);
  }
}
