/*
 * Factory that returns the TopFragment stored in a TopFragmentModule by calling
 * provideTopFragment() each time get() runs.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.TopFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFragmentModule_ProvideTopFragmentFactory implements Factory<TopFragment> {
  private final TopFragmentModule module;

  public TopFragmentModule_ProvideTopFragmentFactory(TopFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopFragment get() {
    // A null fragment from the module raises NullPointerException here, with the given message,
    // rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideTopFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopFragment> create(TopFragmentModule module) {
    return new TopFragmentModule_ProvideTopFragmentFactory(module);
  }
}
