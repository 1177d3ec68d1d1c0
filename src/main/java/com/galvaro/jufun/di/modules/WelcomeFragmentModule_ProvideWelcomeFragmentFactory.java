/*
 * Factory returning the WelcomeFragment stored in a WelcomeFragmentModule by calling
 * provideWelcomeFragment() on each get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.WelcomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeFragmentModule_ProvideWelcomeFragmentFactory
    implements Factory<WelcomeFragment> {
  private final WelcomeFragmentModule module;

  public WelcomeFragmentModule_ProvideWelcomeFragmentFactory(WelcomeFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WelcomeFragment get() {
    // If the module was built with a null fragment, this throws NullPointerException with the
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideWelcomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeFragment> create(WelcomeFragmentModule module) {
    return new WelcomeFragmentModule_ProvideWelcomeFragmentFactory(module);
  }
}
