/*
 * Serves the LiveStorySettingFragment held by a LiveStorySettingFragmentModule through Dagger's
 * Factory interface. The module is captured at construction and queried on every get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveStorySettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStorySettingFragmentModule_ProvideLiveStorySettingFragmentFactory
    implements Factory<LiveStorySettingFragment> {
  private final LiveStorySettingFragmentModule module;

  public LiveStorySettingFragmentModule_ProvideLiveStorySettingFragmentFactory(
      LiveStorySettingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStorySettingFragment get() {
    // A null fragment stored in the module causes NullPointerException here, with this message.
    return Preconditions.checkNotNull(
        module.provideLiveStorySettingFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to the given module, like the constructor.
   */
  public static Factory<LiveStorySettingFragment> create(LiveStorySettingFragmentModule module) {
    return new LiveStorySettingFragmentModule_ProvideLiveStorySettingFragmentFactory(module);
  }
}
