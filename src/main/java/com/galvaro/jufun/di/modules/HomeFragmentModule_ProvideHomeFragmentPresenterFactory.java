/*
 * Dagger factory for the home presenter; each get() calls the module's provider, which creates and
 * attaches a new presenter, so results are not shared across calls.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.HomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeFragmentPresenterFactory implements Factory<HomeFragmentPresenter> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideHomeFragmentPresenterFactory(HomeFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeFragmentPresenter get() {
    // The provider returns a newly constructed object, so this check only guards the binding's
    // non-null contract.
    return Preconditions.checkNotNull(
        module.provideHomeFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragmentPresenter> create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideHomeFragmentPresenterFactory(module);
  }
}
