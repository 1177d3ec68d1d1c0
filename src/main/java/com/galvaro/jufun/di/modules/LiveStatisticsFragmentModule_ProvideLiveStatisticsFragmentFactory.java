/*
 * Turns LiveStatisticsFragmentModule.provideLiveStatisticsFragment into a Dagger Factory: the
 * module is captured once, and each get() reads its stored fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveStatisticsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStatisticsFragmentModule_ProvideLiveStatisticsFragmentFactory
    implements Factory<LiveStatisticsFragment> {
  private final LiveStatisticsFragmentModule module;

  public LiveStatisticsFragmentModule_ProvideLiveStatisticsFragmentFactory(
      LiveStatisticsFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStatisticsFragment get() {
    // A fragment field left null makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLiveStatisticsFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that is equivalent to the public constructor.
   */
  public static Factory<LiveStatisticsFragment> create(LiveStatisticsFragmentModule module) {
    return new LiveStatisticsFragmentModule_ProvideLiveStatisticsFragmentFactory(module);
  }
}
