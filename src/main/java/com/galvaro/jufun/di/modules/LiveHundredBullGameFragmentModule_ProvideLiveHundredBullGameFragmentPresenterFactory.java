/*
 * Dagger Factory that yields LiveHundredBullGameFragmentPresenter by calling
 * provideLiveHundredBullGameFragmentPresenter() on the LiveHundredBullGameFragmentModule it was
 * created with. Both create() and the constructor bind that module once.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveHundredBullGameFragmentModule_ProvideLiveHundredBullGameFragmentPresenterFactory implements Factory<LiveHundredBullGameFragmentPresenter> {
  private final LiveHundredBullGameFragmentModule module;

  public LiveHundredBullGameFragmentModule_ProvideLiveHundredBullGameFragmentPresenterFactory(LiveHundredBullGameFragmentModule module) {
    // This null check exists only under enabled assertions. Without them a null module is
    // accepted, and get() fails with a NullPointerException on the module call.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveHundredBullGameFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLiveHundredBullGameFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveHundredBullGameFragmentPresenter> create(LiveHundredBullGameFragmentModule module) {
    return new LiveHundredBullGameFragmentModule_ProvideLiveHundredBullGameFragmentPresenterFactory(module);
  }
}
