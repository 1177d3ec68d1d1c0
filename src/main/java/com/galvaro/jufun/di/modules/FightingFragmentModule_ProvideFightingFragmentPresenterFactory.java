/*
 * Dagger Factory that turns FightingFragmentModule.provideFightingFragmentPresenter into a
 * Factory. Every get() builds and attaches another presenter, so sharing one instance depends on
 * the scoped binding in the component, not on this class.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.versus.FightingFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FightingFragmentModule_ProvideFightingFragmentPresenterFactory
    implements Factory<FightingFragmentPresenter> {
  private final FightingFragmentModule module;

  public FightingFragmentModule_ProvideFightingFragmentPresenterFactory(
      FightingFragmentModule module) {
    // Checked only when assertions are enabled. With them off, a null module is stored and the
    // first get() throws NullPointerException instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public FightingFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFightingFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FightingFragmentPresenter> create(FightingFragmentModule module) {
    return new FightingFragmentModule_ProvideFightingFragmentPresenterFactory(module);
  }
}
