/*
 * Exposes LiveGameTexasModule.providePresenter() to Dagger as a Factory of LiveGameTexasPresenter,
 * a type from the texasHoldem view package.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGameTexasModule_ProvidePresenterFactory implements Factory<LiveGameTexasPresenter> {
  private final LiveGameTexasModule module;

  public LiveGameTexasModule_ProvidePresenterFactory(LiveGameTexasModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveGameTexasPresenter get() {
    // Returns whatever the module provides on this call. A null is rejected with a
    // NullPointerException, so injection fails at the provider rather than later at use.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveGameTexasPresenter> create(LiveGameTexasModule module) {
    return new LiveGameTexasModule_ProvidePresenterFactory(module);
  }
}
