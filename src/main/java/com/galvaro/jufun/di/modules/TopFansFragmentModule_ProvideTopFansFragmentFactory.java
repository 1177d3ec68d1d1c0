/*
 * Factory that yields the TopFansFragment held by a TopFansFragmentModule, calling
 * provideTopFansFragment() on every get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.TopFansFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFansFragmentModule_ProvideTopFansFragmentFactory
    implements Factory<TopFansFragment> {
  private final TopFansFragmentModule module;

  public TopFansFragmentModule_ProvideTopFansFragmentFactory(TopFansFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopFansFragment get() {
    // If the module was built with a null fragment, checkNotNull throws NullPointerException with
    // this message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideTopFansFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopFansFragment> create(TopFansFragmentModule module) {
    return new TopFansFragmentModule_ProvideTopFansFragmentFactory(module);
  }
}
