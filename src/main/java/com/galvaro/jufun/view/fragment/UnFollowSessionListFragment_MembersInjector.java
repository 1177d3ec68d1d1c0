/*
 * Fills UnFollowSessionListFragment's presenter field from a Provider. The provider is kept from
 * construction and asked once for each fragment injected; the static helper does the same without
 * the null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.UnFollowSessionListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnFollowSessionListFragment_MembersInjector implements MembersInjector<UnFollowSessionListFragment> {
  private final Provider<UnFollowSessionListFragmentPresenter> unFollowSessionListFragmentPresenterProvider;

  public UnFollowSessionListFragment_MembersInjector(Provider<UnFollowSessionListFragmentPresenter> unFollowSessionListFragmentPresenterProvider) {
    // Checked only with Java assertions on; otherwise a null provider fails at injection.
    assert unFollowSessionListFragmentPresenterProvider != null;
    this.unFollowSessionListFragmentPresenterProvider = unFollowSessionListFragmentPresenterProvider;
  }

  public static MembersInjector<UnFollowSessionListFragment> create(Provider<UnFollowSessionListFragmentPresenter> unFollowSessionListFragmentPresenterProvider) {
    return new UnFollowSessionListFragment_MembersInjector(unFollowSessionListFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(UnFollowSessionListFragment instance) {
    // A null fragment fails here, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter depends on the provider's scope.
    instance.unFollowSessionListFragmentPresenter = unFollowSessionListFragmentPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on the fragment.
   */
  public static void injectUnFollowSessionListFragmentPresenter(UnFollowSessionListFragment instance, Provider<UnFollowSessionListFragmentPresenter> unFollowSessionListFragmentPresenterProvider) {
    instance.unFollowSessionListFragmentPresenter = unFollowSessionListFragmentPresenterProvider.get();
  }
}
