/*
 * Fills the presenter field of a SearchMusclemenFragment from a Provider. create or the
 * constructor stores the provider, and injectMembers later calls get on it and writes the result
 * into searchMusclemenFragmentPresenter. SearchMusclemenFragment reaches this through its Dagger
 * component's inject call, before it calls init on the presenter.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SearchMusclemenFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMusclemenFragment_MembersInjector implements MembersInjector<SearchMusclemenFragment> {
  private final Provider<SearchMusclemenFragmentPresenter> searchMusclemenFragmentPresenterProvider;

  public SearchMusclemenFragment_MembersInjector(Provider<SearchMusclemenFragmentPresenter> searchMusclemenFragmentPresenterProvider) {  
    // This check runs only when JVM assertions are enabled.
    assert searchMusclemenFragmentPresenterProvider != null;
    this.searchMusclemenFragmentPresenterProvider = searchMusclemenFragmentPresenterProvider;
  }

  public static MembersInjector<SearchMusclemenFragment> create(Provider<SearchMusclemenFragmentPresenter> searchMusclemenFragmentPresenterProvider) {  
      return new SearchMusclemenFragment_MembersInjector(searchMusclemenFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(SearchMusclemenFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is fetched on each injection, so reuse across fragments depends on how the
    // provider is scoped.
    instance.searchMusclemenFragmentPresenter = searchMusclemenFragmentPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider as an argument and without the null
   * check on the instance.
   */
  public static void injectSearchMusclemenFragmentPresenter(SearchMusclemenFragment instance, Provider<SearchMusclemenFragmentPresenter> searchMusclemenFragmentPresenterProvider) {
    instance.searchMusclemenFragmentPresenter = searchMusclemenFragmentPresenterProvider.get();
  }
}
