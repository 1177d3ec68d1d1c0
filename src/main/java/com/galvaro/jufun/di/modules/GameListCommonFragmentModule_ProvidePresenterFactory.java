/*
 * Supplies GameListCommonPresenter values by calling
 * GameListCommonFragmentModule.providePresenter() on each get(), with the module fixed once by
 * create() or the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.GameListCommonPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListCommonFragmentModule_ProvidePresenterFactory implements Factory<GameListCommonPresenter> {
  private final GameListCommonFragmentModule module;

  public GameListCommonFragmentModule_ProvidePresenterFactory(GameListCommonFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GameListCommonPresenter get() {
    // A null from providePresenter() is rejected here with a NullPointerException rather than
    // injected into the consumer.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameListCommonPresenter> create(GameListCommonFragmentModule module) {
    return new GameListCommonFragmentModule_ProvidePresenterFactory(module);
  }
}
