/*
 * Fills MoreAvatarFragment's presenter field from a Provider, calling get() on each injection.
 * create and the constructor only wrap the provider. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectMoreAvatarFragmentPresenter has no such check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.MoreAvatarFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreAvatarFragment_MembersInjector implements MembersInjector<MoreAvatarFragment> {
  private final Provider<MoreAvatarFragmentPresenter> moreAvatarFragmentPresenterProvider;

  public MoreAvatarFragment_MembersInjector(
      Provider<MoreAvatarFragmentPresenter> moreAvatarFragmentPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted here
    // and fails later at get().
    assert moreAvatarFragmentPresenterProvider != null;
    this.moreAvatarFragmentPresenterProvider = moreAvatarFragmentPresenterProvider;
  }

  public static MembersInjector<MoreAvatarFragment> create(
      Provider<MoreAvatarFragmentPresenter> moreAvatarFragmentPresenterProvider) {
    return new MoreAvatarFragment_MembersInjector(moreAvatarFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MoreAvatarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether the same presenter comes back depends
    // on its scope.
    instance.moreAvatarFragmentPresenter = moreAvatarFragmentPresenterProvider.get();
  }

  public static void injectMoreAvatarFragmentPresenter(
      MoreAvatarFragment instance,
      Provider<MoreAvatarFragmentPresenter> moreAvatarFragmentPresenterProvider) {
    instance.moreAvatarFragmentPresenter = moreAvatarFragmentPresenterProvider.get();
  }
}
