/*
 * Provides the LiveStatisticsListFragment held by a LiveStatisticsListFragmentModule through
 * Dagger's Factory interface. The module is fixed at construction, and get() returns its stored
 * fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveStatisticsListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStatisticsListFragmentModule_ProvideLiveStatisticsListFragmentFactory
    implements Factory<LiveStatisticsListFragment> {
  private final LiveStatisticsListFragmentModule module;

  public LiveStatisticsListFragmentModule_ProvideLiveStatisticsListFragmentFactory(
      LiveStatisticsListFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStatisticsListFragment get() {
    // When the module was built with a null fragment, this throws NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideLiveStatisticsListFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveStatisticsListFragment> create(
      LiveStatisticsListFragmentModule module) {
    return new LiveStatisticsListFragmentModule_ProvideLiveStatisticsListFragmentFactory(module);
  }
}
