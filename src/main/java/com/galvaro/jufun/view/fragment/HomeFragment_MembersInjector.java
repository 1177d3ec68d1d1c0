/*
 * Sets HomeFragment's presenter field from a Provider, either through an injector made by create
 * and then injectMembers, or through the static injectHomeFragmentPresenter, which takes the
 * provider on each call. Each injection asks the provider for one presenter.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeFragmentPresenter> homeFragmentPresenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert homeFragmentPresenterProvider != null;
    this.homeFragmentPresenterProvider = homeFragmentPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> homeFragmentPresenterProvider) {
    return new HomeFragment_MembersInjector(homeFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null target stops here with a clear message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeFragmentPresenter = homeFragmentPresenterProvider.get();
  }

  public static void injectHomeFragmentPresenter(
      HomeFragment instance, Provider<HomeFragmentPresenter> homeFragmentPresenterProvider) {
    // Uses the provider passed in rather than the stored one, and has no null check on the
    // instance.
    instance.homeFragmentPresenter = homeFragmentPresenterProvider.get();
  }
}
