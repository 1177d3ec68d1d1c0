/*
 * Supplies the fragment's presenter field from a Provider. injectMembers rejects a null fragment,
 * then assigns a presenter obtained from presenterProvider.get().
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveStatisticsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStatisticsDetailFragment_MembersInjector
    implements MembersInjector<LiveStatisticsDetailFragment> {
  private final Provider<LiveStatisticsDetailPresenter> presenterProvider;

  public LiveStatisticsDetailFragment_MembersInjector(
      Provider<LiveStatisticsDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveStatisticsDetailFragment> create(
      Provider<LiveStatisticsDetailPresenter> presenterProvider) {
    return new LiveStatisticsDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveStatisticsDetailFragment instance) {
    // A null target fails at once with a clear message instead of a later NullPointerException on
    // field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without the null check on instance.
   */
  public static void injectPresenter(
      LiveStatisticsDetailFragment instance,
      Provider<LiveStatisticsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
