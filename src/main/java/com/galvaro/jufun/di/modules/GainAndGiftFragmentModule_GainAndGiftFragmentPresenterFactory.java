/*
 * Dagger Factory wrapping GainAndGiftFragmentModule.gainAndGiftFragmentPresenter. Each get() asks
 * the module again, which constructs and attaches a new presenter, so any single-instance
 * behaviour must come from the component's scoped binding.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.GainAndGiftFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GainAndGiftFragmentModule_GainAndGiftFragmentPresenterFactory
    implements Factory<GainAndGiftFragmentPresenter> {
  private final GainAndGiftFragmentModule module;

  public GainAndGiftFragmentModule_GainAndGiftFragmentPresenterFactory(
      GainAndGiftFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GainAndGiftFragmentPresenter get() {
    // Only a null return from the module trips this check, and the current module body always
    // returns a new object.
    return Preconditions.checkNotNull(
        module.gainAndGiftFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GainAndGiftFragmentPresenter> create(GainAndGiftFragmentModule module) {
    return new GainAndGiftFragmentModule_GainAndGiftFragmentPresenterFactory(module);
  }
}
