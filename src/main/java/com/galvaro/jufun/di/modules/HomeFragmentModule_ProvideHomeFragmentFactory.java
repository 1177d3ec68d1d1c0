/*
 * Dagger factory returning the home fragment held by the module, with a null check on each get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideHomeFragmentFactory(HomeFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeFragment get() {
    // Throws NullPointerException with this message when the module holds null, for example if it
    // was built with a null fragment.
    return Preconditions.checkNotNull(
        module.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragment> create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideHomeFragmentFactory(module);
  }
}
