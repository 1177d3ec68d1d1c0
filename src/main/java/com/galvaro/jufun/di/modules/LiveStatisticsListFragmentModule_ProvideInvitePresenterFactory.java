/*
 * Dagger Factory for LiveStatisticsListPresenter that forwards each get() to the stored module's
 * provideInvitePresenter, which creates and attaches a new presenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveStatisticsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStatisticsListFragmentModule_ProvideInvitePresenterFactory
    implements Factory<LiveStatisticsListPresenter> {
  private final LiveStatisticsListFragmentModule module;

  public LiveStatisticsListFragmentModule_ProvideInvitePresenterFactory(
      LiveStatisticsListFragmentModule module) {
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStatisticsListPresenter get() {
    // A null return throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideInvitePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveStatisticsListPresenter> create(
      LiveStatisticsListFragmentModule module) {
    // Same as calling the constructor directly.
    return new LiveStatisticsListFragmentModule_ProvideInvitePresenterFactory(module);
  }
}
