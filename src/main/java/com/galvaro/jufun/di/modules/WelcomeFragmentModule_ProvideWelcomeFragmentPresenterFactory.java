/*
 * Factory over WelcomeFragmentModule that forwards every get() to
 * provideWelcomeFragmentPresenter(), keeping only the module reference.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.WelcomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeFragmentModule_ProvideWelcomeFragmentPresenterFactory
    implements Factory<WelcomeFragmentPresenter> {
  private final WelcomeFragmentModule module;

  public WelcomeFragmentModule_ProvideWelcomeFragmentPresenterFactory(
      WelcomeFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WelcomeFragmentPresenter get() {
    // Nothing is stored here, so each get() yields the new presenter the module builds on that
    // call; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWelcomeFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelcomeFragmentPresenter> create(WelcomeFragmentModule module) {
    return new WelcomeFragmentModule_ProvideWelcomeFragmentPresenterFactory(module);
  }
}
