/*
 * Gives a SearchFriendsByOtherWaysFragment its presenter. create wraps a Provider, and each
 * injectMembers call asks that provider for a new value and writes it to the fragment's mPresenter
 * field. The static injectMPresenter does the same write with a provider passed on each call,
 * without the null check on the fragment.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendsByOtherWaysFragment_MembersInjector implements MembersInjector<SearchFriendsByOtherWaysFragment> {
  private final Provider<SearchFriendsByOtherWaysFragmentPresenter> mPresenterProvider;

  public SearchFriendsByOtherWaysFragment_MembersInjector(Provider<SearchFriendsByOtherWaysFragmentPresenter> mPresenterProvider) {  
    // A Java assert runs only when assertions are enabled, so otherwise a null provider is
    // accepted here and fails later at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFriendsByOtherWaysFragment> create(Provider<SearchFriendsByOtherWaysFragmentPresenter> mPresenterProvider) {  
      return new SearchFriendsByOtherWaysFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFriendsByOtherWaysFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SearchFriendsByOtherWaysFragment instance, Provider<SearchFriendsByOtherWaysFragmentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
