/*
 * Dagger Factory for FightingFragment that reads provideFightingFragment from the module on each
 * get() and caches nothing itself.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.versus.FightingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FightingFragmentModule_ProvideFightingFragmentFactory
    implements Factory<FightingFragment> {
  private final FightingFragmentModule module;

  public FightingFragmentModule_ProvideFightingFragmentFactory(FightingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FightingFragment get() {
    // A module constructed with a null fragment makes this throw NullPointerException, with the
    // message below, at injection time.
    return Preconditions.checkNotNull(
        module.provideFightingFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FightingFragment> create(FightingFragmentModule module) {
    return new FightingFragmentModule_ProvideFightingFragmentFactory(module);
  }
}
