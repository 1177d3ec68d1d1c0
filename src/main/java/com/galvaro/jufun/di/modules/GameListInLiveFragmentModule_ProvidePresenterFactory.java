/*
 * Wraps GameListInLiveFragmentModule.providePresenter() as a Dagger Factory, forwarding each get()
 * to that method and null-checking the result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.GameListInLivePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListInLiveFragmentModule_ProvidePresenterFactory implements Factory<GameListInLivePresenter> {
  private final GameListInLiveFragmentModule module;

  public GameListInLiveFragmentModule_ProvidePresenterFactory(GameListInLiveFragmentModule module) {
    // This check is evaluated only when JVM assertions are on, so it cannot be relied on to reject
    // a null module in normal runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameListInLivePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameListInLivePresenter> create(GameListInLiveFragmentModule module) {
    return new GameListInLiveFragmentModule_ProvidePresenterFactory(module);
  }
}
