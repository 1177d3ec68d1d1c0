/*
 * Fills the presenter field of a SearchFriendsNearbyFragment from a Provider. create or the
 * constructor stores the provider, and injectMembers later asks it for a presenter and assigns it
 * to the fragment's mPresenter.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SearchFriendsNearbyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendsNearbyFragment_MembersInjector implements MembersInjector<SearchFriendsNearbyFragment> {
  private final Provider<SearchFriendsNearbyPresenter> mPresenterProvider;

  public SearchFriendsNearbyFragment_MembersInjector(Provider<SearchFriendsNearbyPresenter> mPresenterProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFriendsNearbyFragment> create(Provider<SearchFriendsNearbyPresenter> mPresenterProvider) {  
      return new SearchFriendsNearbyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFriendsNearbyFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider as an argument and not checking the
   * instance for null.
   */
  public static void injectMPresenter(SearchFriendsNearbyFragment instance, Provider<SearchFriendsNearbyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
