/*
 * Dagger Factory returning the BlackFragment stored in BlackFragmentMoudle via
 * provideblackFragment; every get() gives the identical constructor-supplied instance.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.BlackFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackFragmentMoudle_ProvideblackFragmentFactory implements Factory<BlackFragment> {
  private final BlackFragmentMoudle module;

  public BlackFragmentMoudle_ProvideblackFragmentFactory(BlackFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BlackFragment get() {
    // Throws a NullPointerException with the message below when the module holds a null fragment.
    return Preconditions.checkNotNull(
        module.provideblackFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlackFragment> create(BlackFragmentMoudle module) {
    return new BlackFragmentMoudle_ProvideblackFragmentFactory(module);
  }
}
