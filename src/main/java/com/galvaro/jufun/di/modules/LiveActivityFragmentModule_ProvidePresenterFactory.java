/*
 * Dagger Factory for LiveActivityFragmentPresenter that holds one LiveActivityFragmentModule and
 * forwards every get() to its providePresenter().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveActivityFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveActivityFragmentModule_ProvidePresenterFactory implements Factory<LiveActivityFragmentPresenter> {
  private final LiveActivityFragmentModule module;

  public LiveActivityFragmentModule_ProvidePresenterFactory(LiveActivityFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveActivityFragmentPresenter get() {
    // A non-null provider result is returned as is. A null triggers a NullPointerException with
    // the provider-contract message, so consumers never see null from this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveActivityFragmentPresenter> create(LiveActivityFragmentModule module) {
    return new LiveActivityFragmentModule_ProvidePresenterFactory(module);
  }
}
