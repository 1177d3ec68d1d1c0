/*
 * Supplies a SplashFragmentPresenter to Dagger via SplashFragmentModule. The module is bound once,
 * and each get delegates to it and throws on a null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SplashFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashFragmentModule_ProvideSplashFragmentPresenterFactory
    implements Factory<SplashFragmentPresenter> {
  private final SplashFragmentModule module;

  public SplashFragmentModule_ProvideSplashFragmentPresenterFactory(
      SplashFragmentModule module) {
    // Requires assertions enabled; without them a null module fails later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SplashFragmentPresenter get() {
    // The module makes and attaches a new presenter on each call, so repeated get calls return
    // separate presenters.
    return Preconditions.checkNotNull(
        module.provideSplashFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SplashFragmentPresenter> create(SplashFragmentModule module) {
    return new SplashFragmentModule_ProvideSplashFragmentPresenterFactory(module);
  }
}
