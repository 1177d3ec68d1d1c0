/*
 * Fills TopGiftFragment's presenter field from a Provider. injectMembers rejects a null fragment
 * and assigns the provider's get result. The static injectTopGiftFragmentPresenter does the same
 * assignment without the null check, and create only wraps the constructor.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.TopGiftFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopGiftFragment_MembersInjector implements MembersInjector<TopGiftFragment> {
  private final Provider<TopGiftFragmentPresenter> topGiftFragmentPresenterProvider;

  public TopGiftFragment_MembersInjector(
      Provider<TopGiftFragmentPresenter> topGiftFragmentPresenterProvider) {
    assert topGiftFragmentPresenterProvider != null;
    this.topGiftFragmentPresenterProvider = topGiftFragmentPresenterProvider;
  }

  public static MembersInjector<TopGiftFragment> create(
      Provider<TopGiftFragmentPresenter> topGiftFragmentPresenterProvider) {
    return new TopGiftFragment_MembersInjector(topGiftFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(TopGiftFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same presenter comes back depends on how the
    // provider is scoped.
    instance.topGiftFragmentPresenter = topGiftFragmentPresenterProvider.get();
  }

  public static void injectTopGiftFragmentPresenter(
      TopGiftFragment instance, Provider<TopGiftFragmentPresenter> topGiftFragmentPresenterProvider) {
    instance.topGiftFragmentPresenter = topGiftFragmentPresenterProvider.get();
  }
}
