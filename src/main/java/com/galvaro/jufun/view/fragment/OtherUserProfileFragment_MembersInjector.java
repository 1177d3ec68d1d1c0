/*
 * Sets OtherUserProfileFragment's presenter field from a Provider, calling get() on every
 * injection. The constructor and create just hold the provider. injectMembers throws
 * NullPointerException for a null fragment. The static injectOtherUserProfileFragmentPresenter
 * assigns the field directly, without that check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.OtherUserProfileFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherUserProfileFragment_MembersInjector
    implements MembersInjector<OtherUserProfileFragment> {
  private final Provider<OtherUserProfileFragmentPresenter> otherUserProfileFragmentPresenterProvider;

  public OtherUserProfileFragment_MembersInjector(
      Provider<OtherUserProfileFragmentPresenter> otherUserProfileFragmentPresenterProvider) {
    // Effective only when assertions are enabled; otherwise a null provider is stored and fails at
    // get().
    assert otherUserProfileFragmentPresenterProvider != null;
    this.otherUserProfileFragmentPresenterProvider = otherUserProfileFragmentPresenterProvider;
  }

  public static MembersInjector<OtherUserProfileFragment> create(
      Provider<OtherUserProfileFragmentPresenter> otherUserProfileFragmentPresenterProvider) {
    return new OtherUserProfileFragment_MembersInjector(otherUserProfileFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(OtherUserProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; the provider's scope decides whether the same
    // presenter instance is returned.
    instance.otherUserProfileFragmentPresenter = otherUserProfileFragmentPresenterProvider.get();
  }

  public static void injectOtherUserProfileFragmentPresenter(
      OtherUserProfileFragment instance,
      Provider<OtherUserProfileFragmentPresenter> otherUserProfileFragmentPresenterProvider) {
    // Takes the provider as an argument instead of using a stored one, and dereferences instance
    // without a null check.
    instance.otherUserProfileFragmentPresenter = otherUserProfileFragmentPresenterProvider.get();
  }
}
