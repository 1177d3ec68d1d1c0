/*
 * Exposes the StoryFragment held by a StoryFragmentModule as a Dagger Factory. get forwards to
 * provideStoryFragment and rejects null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.StoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryFragmentModule_ProvideStoryFragmentFactory
    implements Factory<StoryFragment> {
  private final StoryFragmentModule module;

  public StoryFragmentModule_ProvideStoryFragmentFactory(StoryFragmentModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public StoryFragment get() {
    // A null fragment from the module makes this throw a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideStoryFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<StoryFragment> create(StoryFragmentModule module) {
    return new StoryFragmentModule_ProvideStoryFragmentFactory(module);
  }
}
