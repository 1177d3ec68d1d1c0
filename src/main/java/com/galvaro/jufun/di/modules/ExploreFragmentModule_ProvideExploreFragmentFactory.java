/*
 * Dagger Factory that hands out the fragment held by an ExploreFragmentModule. Each get()
 * delegates to provideExploreFragment, and the factory caches nothing itself.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.ExploreFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreFragmentModule_ProvideExploreFragmentFactory implements Factory<ExploreFragment> {
  private final ExploreFragmentModule module;

  public ExploreFragmentModule_ProvideExploreFragmentFactory(ExploreFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExploreFragment get() {
    // If the module was built with a null fragment, checkNotNull throws NullPointerException here
    // with this message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideExploreFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExploreFragment> create(ExploreFragmentModule module) {
    return new ExploreFragmentModule_ProvideExploreFragmentFactory(module);
  }
}
