/*
 * Dagger Factory around LiveTaskCenterFragmentModule.liveTaskCenterFragment(): the module is
 * stored once, and get() returns the fragment it holds.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveTaskCenterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveTaskCenterFragmentModule_LiveTaskCenterFragmentFactory
    implements Factory<LiveTaskCenterFragment> {
  private final LiveTaskCenterFragmentModule module;

  public LiveTaskCenterFragmentModule_LiveTaskCenterFragmentFactory(
      LiveTaskCenterFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveTaskCenterFragment get() {
    // If the module holds null, this throws NullPointerException with the message below instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.liveTaskCenterFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the factory as its interface type.
   */
  public static Factory<LiveTaskCenterFragment> create(LiveTaskCenterFragmentModule module) {
    return new LiveTaskCenterFragmentModule_LiveTaskCenterFragmentFactory(module);
  }
}
