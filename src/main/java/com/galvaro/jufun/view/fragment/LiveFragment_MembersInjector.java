/*
 * Sets a LiveFragment's presenter field from a Dagger Provider that is captured at construction
 * and queried on each injection; whether fragments share one presenter depends on that provider's
 * scope.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link MembersInjector} implementation for {@link LiveFragment}.
 */
public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<LiveFragmentPresenter> liveFragmentPresenterProvider;

  public LiveFragment_MembersInjector(
      Provider<LiveFragmentPresenter> liveFragmentPresenterProvider) {
    assert liveFragmentPresenterProvider != null;
    this.liveFragmentPresenterProvider = liveFragmentPresenterProvider;
  }

  public static MembersInjector<LiveFragment> create(
      Provider<LiveFragmentPresenter> liveFragmentPresenterProvider) {
    return new LiveFragment_MembersInjector(liveFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // A null fragment is rejected before the provider is queried, so no presenter is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveFragmentPresenter = liveFragmentPresenterProvider.get();
  }

  public static void injectLiveFragmentPresenter(
      LiveFragment instance, Provider<LiveFragmentPresenter> liveFragmentPresenterProvider) {
    // Static variant with no null check: a null instance throws on the field write, after get()
    // has already run.
    instance.liveFragmentPresenter = liveFragmentPresenterProvider.get();
  }
}
