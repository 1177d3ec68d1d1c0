/*
 * Fills the fragment's presenter field from a Provider, which is what the Dagger component does
 * when inject is called. Both injectMembers and the static helper call get() once and assign the
 * result. Only injectMembers rejects a null fragment, by throwing NullPointerException.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LivePreviewFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePreviewFragment_MembersInjector
    implements MembersInjector<LivePreviewFragment> {
  private final Provider<LivePreviewFragmentPresenter> livePreviewFragmentPresenterProvider;

  public LivePreviewFragment_MembersInjector(
      Provider<LivePreviewFragmentPresenter> livePreviewFragmentPresenterProvider) {
    // This assert runs only when JVM assertions are enabled. Otherwise a null provider only shows
    // up at injection time.
    assert livePreviewFragmentPresenterProvider != null;
    this.livePreviewFragmentPresenterProvider = livePreviewFragmentPresenterProvider;
  }

  public static MembersInjector<LivePreviewFragment> create(
      Provider<LivePreviewFragmentPresenter> livePreviewFragmentPresenterProvider) {
    return new LivePreviewFragment_MembersInjector(livePreviewFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(LivePreviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so the provider's scope decides whether fragments share a
    // presenter.
    instance.livePreviewFragmentPresenter = livePreviewFragmentPresenterProvider.get();
  }

  public static void injectLivePreviewFragmentPresenter(
      LivePreviewFragment instance,
      Provider<LivePreviewFragmentPresenter> livePreviewFragmentPresenterProvider) {
    instance.livePreviewFragmentPresenter = livePreviewFragmentPresenterProvider.get();
  }
}
