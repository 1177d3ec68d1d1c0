/*
 * Fills a LiveTrumpetFragment's presenter field from a Provider. create and the constructor wrap
 * the provider, and the constructor asserts it is non-null when Java assertions are enabled.
 * injectMembers throws NullPointerException for a null fragment, then assigns the provider's
 * result. The static helper does the same assignment without the null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveTrumpetFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveTrumpetFragment_MembersInjector
    implements MembersInjector<LiveTrumpetFragment> {
  private final Provider<LiveTrumpetFragmentPresenter> liveTrumpetFragmentPresenterProvider;

  public LiveTrumpetFragment_MembersInjector(
      Provider<LiveTrumpetFragmentPresenter> liveTrumpetFragmentPresenterProvider) {
    assert liveTrumpetFragmentPresenterProvider != null;
    this.liveTrumpetFragmentPresenterProvider = liveTrumpetFragmentPresenterProvider;
  }

  public static MembersInjector<LiveTrumpetFragment> create(
      Provider<LiveTrumpetFragmentPresenter> liveTrumpetFragmentPresenterProvider) {
    return new LiveTrumpetFragment_MembersInjector(liveTrumpetFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(LiveTrumpetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveTrumpetFragmentPresenter = liveTrumpetFragmentPresenterProvider.get();
  }

  public static void injectLiveTrumpetFragmentPresenter(
      LiveTrumpetFragment instance,
      Provider<LiveTrumpetFragmentPresenter> liveTrumpetFragmentPresenterProvider) {
    instance.liveTrumpetFragmentPresenter = liveTrumpetFragmentPresenterProvider.get();
  }
}
