/*
 * Fills WelcomeFragment's presenter field from a Provider, calling get once for each injection.
 * Whether each call yields a new presenter depends on the provider's scope.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.WelcomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<WelcomeFragmentPresenter> welcomeFragmentPresenterProvider;

  public WelcomeFragment_MembersInjector(
      Provider<WelcomeFragmentPresenter> welcomeFragmentPresenterProvider) {
    // Assertions run only when enabled, so a null provider can otherwise be stored.
    assert welcomeFragmentPresenterProvider != null;
    this.welcomeFragmentPresenterProvider = welcomeFragmentPresenterProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<WelcomeFragmentPresenter> welcomeFragmentPresenterProvider) {
    return new WelcomeFragment_MembersInjector(welcomeFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // A null fragment is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.welcomeFragmentPresenter = welcomeFragmentPresenterProvider.get();
  }

  /**
   * Same assignment without the null check on the fragment.
   */
  public static void injectWelcomeFragmentPresenter(
      WelcomeFragment instance,
      Provider<WelcomeFragmentPresenter> welcomeFragmentPresenterProvider) {
    instance.welcomeFragmentPresenter = welcomeFragmentPresenterProvider.get();
  }
}
