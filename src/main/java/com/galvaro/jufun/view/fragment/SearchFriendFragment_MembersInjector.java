/*
 * Sets the fragment's presenter field from a Provider. injectMembers rejects a null fragment with
 * a NullPointerException and otherwise assigns one value obtained from the provider. The static
 * method does the same for a given fragment. The constructor's assert checks for a null provider
 * only when assertions are enabled.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SearchFriendFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendFragment_MembersInjector
    implements MembersInjector<SearchFriendFragment> {
  private final Provider<SearchFriendFragmentPresenter> searchFriendFragmentPresenterProvider;

  public SearchFriendFragment_MembersInjector(
      Provider<SearchFriendFragmentPresenter> searchFriendFragmentPresenterProvider) {
    assert searchFriendFragmentPresenterProvider != null;
    this.searchFriendFragmentPresenterProvider = searchFriendFragmentPresenterProvider;
  }

  public static MembersInjector<SearchFriendFragment> create(
      Provider<SearchFriendFragmentPresenter> searchFriendFragmentPresenterProvider) {
    return new SearchFriendFragment_MembersInjector(searchFriendFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFriendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection. Whether two fragments share a presenter depends on how the
    // provider is scoped.
    instance.searchFriendFragmentPresenter = searchFriendFragmentPresenterProvider.get();
  }

  public static void injectSearchFriendFragmentPresenter(
      SearchFriendFragment instance,
      Provider<SearchFriendFragmentPresenter> searchFriendFragmentPresenterProvider) {
    instance.searchFriendFragmentPresenter = searchFriendFragmentPresenterProvider.get();
  }
}
