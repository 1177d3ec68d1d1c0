/*
 * Dagger factory for the handsel list presenter; the module method constructs a presenter on each
 * call, so each get() here yields a distinct presenter already attached to the module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.HandselListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandselListFragmentModule_ProvideHandselListFragmentPresenterFactory implements Factory<HandselListFragmentPresenter> {
  private final HandselListFragmentModule module;

  public HandselListFragmentModule_ProvideHandselListFragmentPresenterFactory(
      HandselListFragmentModule module) {
    // Java assert, enforced only with assertions enabled; create() passes the module straight
    // through without its own check.
    assert module != null;
    this.module = module;
  }

  @Override
  public HandselListFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHandselListFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandselListFragmentPresenter> create(HandselListFragmentModule module) {
    return new HandselListFragmentModule_ProvideHandselListFragmentPresenterFactory(module);
  }
}
