/*
 * Lets Dagger obtain a LiveStatisticsDetailPresenter by calling provideInvitePresenter on the
 * stored module. That method constructs a presenter each time, so every get() here yields a fresh
 * instance that is already attached.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveStatisticsDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStatisticsDetailFragmentModule_ProvideInvitePresenterFactory
    implements Factory<LiveStatisticsDetailPresenter> {
  private final LiveStatisticsDetailFragmentModule module;

  public LiveStatisticsDetailFragmentModule_ProvideInvitePresenterFactory(
      LiveStatisticsDetailFragmentModule module) {
    // Enforced only with assertions enabled; otherwise a null module surfaces as
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStatisticsDetailPresenter get() {
    // A null result raises NullPointerException with the given message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideInvitePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveStatisticsDetailPresenter> create(
      LiveStatisticsDetailFragmentModule module) {
    return new LiveStatisticsDetailFragmentModule_ProvideInvitePresenterFactory(module);
  }
}
