/*
 * Dagger Factory that obtains LiveStatisticsPresenter by calling provideInvitePresenter on a
 * LiveStatisticsFragmentModule kept from construction.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveStatisticsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveStatisticsFragmentModule_ProvideInvitePresenterFactory
    implements Factory<LiveStatisticsPresenter> {
  private final LiveStatisticsFragmentModule module;

  public LiveStatisticsFragmentModule_ProvideInvitePresenterFactory(
      LiveStatisticsFragmentModule module) {
    // This assert is active only with assertions enabled, so a null module may otherwise surface
    // as NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveStatisticsPresenter get() {
    // Rejects a null presenter with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideInvitePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveStatisticsPresenter> create(LiveStatisticsFragmentModule module) {
    return new LiveStatisticsFragmentModule_ProvideInvitePresenterFactory(module);
  }
}
