/*
 * Fills the presenter field of a LiveActivityFragment from a Provider. injectMembers rejects a
 * null fragment with a NullPointerException, while the static injectLiveInFeedsFragmentPresenter
 * makes the same assignment without that check. Each call asks the provider for one value, so
 * whether fragments share a presenter depends on the provider.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveActivityFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActivityFragment_MembersInjector implements MembersInjector<LiveActivityFragment> {
  private final Provider<LiveActivityFragmentPresenter> liveInFeedsFragmentPresenterProvider;

  public LiveActivityFragment_MembersInjector(
      Provider<LiveActivityFragmentPresenter> liveInFeedsFragmentPresenterProvider) {
    // The assert only runs with assertions enabled. Otherwise a null provider is stored and fails
    // at the first get().
    assert liveInFeedsFragmentPresenterProvider != null;
    this.liveInFeedsFragmentPresenterProvider = liveInFeedsFragmentPresenterProvider;
  }

  public static MembersInjector<LiveActivityFragment> create(Provider<LiveActivityFragmentPresenter> liveInFeedsFragmentPresenterProvider) {
      return new LiveActivityFragment_MembersInjector(liveInFeedsFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(LiveActivityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveInFeedsFragmentPresenter = liveInFeedsFragmentPresenterProvider.get();
  }

  public static void injectLiveInFeedsFragmentPresenter(LiveActivityFragment instance, Provider<LiveActivityFragmentPresenter> liveInFeedsFragmentPresenterProvider) {
    instance.liveInFeedsFragmentPresenter = liveInFeedsFragmentPresenterProvider.get();
  }
}
