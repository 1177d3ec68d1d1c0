/*
 * Fills the presenter field of a LiveAlertFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment, and each call takes one value from the provider.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveAlertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveAlertFragment_MembersInjector implements MembersInjector<LiveAlertFragment> {
  private final Provider<LiveAlertPresenter> liveNoticePresenterProvider;

  public LiveAlertFragment_MembersInjector(
      Provider<LiveAlertPresenter> liveNoticePresenterProvider) {
    assert liveNoticePresenterProvider != null;
    this.liveNoticePresenterProvider = liveNoticePresenterProvider;
  }

  public static MembersInjector<LiveAlertFragment> create(Provider<LiveAlertPresenter> liveNoticePresenterProvider) {
      return new LiveAlertFragment_MembersInjector(liveNoticePresenterProvider);
  }

  @Override
  public void injectMembers(LiveAlertFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveNoticePresenter = liveNoticePresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on the fragment.
   */
  public static void injectLiveNoticePresenter(LiveAlertFragment instance, Provider<LiveAlertPresenter> liveNoticePresenterProvider) {
    instance.liveNoticePresenter = liveNoticePresenterProvider.get();
  }
}
