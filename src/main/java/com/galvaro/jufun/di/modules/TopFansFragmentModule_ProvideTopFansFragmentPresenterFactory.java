/*
 * Factory that obtains a TopFansFragmentPresenter from a TopFansFragmentModule; it stores only the
 * module and delegates each get() to provideTopFansFragmentPresenter().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.TopFansFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFansFragmentModule_ProvideTopFansFragmentPresenterFactory
    implements Factory<TopFansFragmentPresenter> {
  private final TopFansFragmentModule module;

  public TopFansFragmentModule_ProvideTopFansFragmentPresenterFactory(
      TopFansFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopFansFragmentPresenter get() {
    // No instance is kept here, so each get() goes through the module method, which creates a
    // fresh presenter; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTopFansFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopFansFragmentPresenter> create(TopFansFragmentModule module) {
    return new TopFansFragmentModule_ProvideTopFansFragmentPresenterFactory(module);
  }
}
