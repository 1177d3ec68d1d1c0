/*
 * Wraps the fragment stored in LiveStoryEditFragmentModule in a Dagger Factory: get() reads
 * provideLiveStoryEditFragment, which returns the same fragment on every call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.LiveStoryEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStoryEditFragmentModule_ProvideLiveStoryEditFragmentFactory
    implements Factory<LiveStoryEditFragment> {
  private final LiveStoryEditFragmentModule module;

  public LiveStoryEditFragmentModule_ProvideLiveStoryEditFragmentFactory(
      LiveStoryEditFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStoryEditFragment get() {
    // A null fragment is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideLiveStoryEditFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that builds the factory for the given module, like the constructor.
   */
  public static Factory<LiveStoryEditFragment> create(LiveStoryEditFragmentModule module) {
    return new LiveStoryEditFragmentModule_ProvideLiveStoryEditFragmentFactory(module);
  }
}
