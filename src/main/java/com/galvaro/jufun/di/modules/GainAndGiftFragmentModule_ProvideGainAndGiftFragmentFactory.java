/*
 * Dagger Factory that yields the GainAndGiftFragment stored in the module. get() calls
 * provideGainAndGiftFragment each time, and create exists so callers need not name the
 * constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.GainAndGiftFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GainAndGiftFragmentModule_ProvideGainAndGiftFragmentFactory
    implements Factory<GainAndGiftFragment> {
  private final GainAndGiftFragmentModule module;

  public GainAndGiftFragmentModule_ProvideGainAndGiftFragmentFactory(
      GainAndGiftFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GainAndGiftFragment get() {
    // A null fragment given to the module becomes a NullPointerException here, carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideGainAndGiftFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GainAndGiftFragment> create(GainAndGiftFragmentModule module) {
    return new GainAndGiftFragmentModule_ProvideGainAndGiftFragmentFactory(module);
  }
}
