/*
 * Dagger Factory for GameWinnerListFragmentPresenter. Each get() calls the module's
 * provideGameWinnerListFragmentPresenter, which builds a new presenter and attaches it to the
 * module's fragment, so two get() calls return two different presenters.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.GameWinnerListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameWinnerListFragmentModule_ProvideGameWinnerListFragmentPresenterFactory
    implements Factory<GameWinnerListFragmentPresenter> {
  private final GameWinnerListFragmentModule module;

  public GameWinnerListFragmentModule_ProvideGameWinnerListFragmentPresenterFactory(
      GameWinnerListFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GameWinnerListFragmentPresenter get() {
    // The module always returns a freshly constructed object, so this check cannot fail with the
    // current module.
    return Preconditions.checkNotNull(
        module.provideGameWinnerListFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameWinnerListFragmentPresenter> create(
      GameWinnerListFragmentModule module) {
    return new GameWinnerListFragmentModule_ProvideGameWinnerListFragmentPresenterFactory(module);
  }
}
