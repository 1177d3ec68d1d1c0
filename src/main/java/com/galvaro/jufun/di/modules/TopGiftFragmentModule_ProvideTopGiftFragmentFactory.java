/*
 * Factory that hands out the TopGiftFragment held by a TopGiftFragmentModule, calling
 * provideTopGiftFragment() on each get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.TopGiftFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopGiftFragmentModule_ProvideTopGiftFragmentFactory
    implements Factory<TopGiftFragment> {
  private final TopGiftFragmentModule module;

  public TopGiftFragmentModule_ProvideTopGiftFragmentFactory(TopGiftFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopGiftFragment get() {
    // checkNotNull throws NullPointerException with this message when the module holds a null
    // fragment.
    return Preconditions.checkNotNull(
        module.provideTopGiftFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as its
   * interface.
   */
  public static Factory<TopGiftFragment> create(TopGiftFragmentModule module) {
    return new TopGiftFragmentModule_ProvideTopGiftFragmentFactory(module);
  }
}
