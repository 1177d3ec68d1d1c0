/*
 * Fills LiveEndFragment's presenter field by calling the held Provider's get() once per injection.
 * The create method wraps a provider in a new injector, and the static method performs the same
 * assignment on a given instance. The field must be package-visible for these direct writes to
 * compile.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveEndPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LiveEndFragment_MembersInjector implements MembersInjector<LiveEndFragment> {
  private final Provider<LiveEndPresenter> liveEndViewerPresenterProvider;

  public LiveEndFragment_MembersInjector(Provider<LiveEndPresenter> liveEndViewerPresenterProvider) {
    // The assert takes effect only when assertions are enabled.
    assert liveEndViewerPresenterProvider != null;
    this.liveEndViewerPresenterProvider = liveEndViewerPresenterProvider;
  }

  public static MembersInjector<LiveEndFragment> create(
      Provider<LiveEndPresenter> liveEndViewerPresenterProvider) {
    return new LiveEndFragment_MembersInjector(liveEndViewerPresenterProvider);
  }

  @Override
  public void injectMembers(LiveEndFragment instance) {
    // A null target is rejected here; the static variant below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveEndViewerPresenter = liveEndViewerPresenterProvider.get();
  }

  public static void injectLiveEndViewerPresenter(
      LiveEndFragment instance, Provider<LiveEndPresenter> liveEndViewerPresenterProvider) {
    instance.liveEndViewerPresenter = liveEndViewerPresenterProvider.get();
  }
}
