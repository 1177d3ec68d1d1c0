/*
 * Fills LiveTaskCenterFragment's presenter field from a Dagger Provider. A component gets an
 * instance through create and calls injectMembers, which asks the provider on each call.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveTaskCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveTaskCenterFragment_MembersInjector
    implements MembersInjector<LiveTaskCenterFragment> {
  private final Provider<LiveTaskCenterPresenter> liveTaskCenterPresenterProvider;

  public LiveTaskCenterFragment_MembersInjector(
      Provider<LiveTaskCenterPresenter> liveTaskCenterPresenterProvider) {
    // A Java assert is checked only when assertions are enabled.
    assert liveTaskCenterPresenterProvider != null;
    this.liveTaskCenterPresenterProvider = liveTaskCenterPresenterProvider;
  }

  public static MembersInjector<LiveTaskCenterFragment> create(
      Provider<LiveTaskCenterPresenter> liveTaskCenterPresenterProvider) {
    return new LiveTaskCenterFragment_MembersInjector(liveTaskCenterPresenterProvider);
  }

  @Override
  public void injectMembers(LiveTaskCenterFragment instance) {
    // A null target fails fast with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveTaskCenterPresenter = liveTaskCenterPresenterProvider.get();
  }

  /**
   * Injects a given instance without the null check; a null instance throws NullPointerException
   * on the field write.
   */
  public static void injectLiveTaskCenterPresenter(
      LiveTaskCenterFragment instance,
      Provider<LiveTaskCenterPresenter> liveTaskCenterPresenterProvider) {
    instance.liveTaskCenterPresenter = liveTaskCenterPresenterProvider.get();
  }
}
