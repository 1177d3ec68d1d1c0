/*
 * Fills SessionListFragment's presenter field from a Provider. create builds the injector around
 * the provider. injectMembers rejects a null fragment and assigns the provider's get result. The
 * static inject method assigns the same way, without the null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SessionListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionListFragment_MembersInjector implements MembersInjector<SessionListFragment> {
  private final Provider<SessionListFragmentPresenter> sessionListFragmentPresenterProvider;

  public SessionListFragment_MembersInjector(Provider<SessionListFragmentPresenter> sessionListFragmentPresenterProvider) {
    // The assert is checked only when the JVM runs with assertions enabled.
    assert sessionListFragmentPresenterProvider != null;
    this.sessionListFragmentPresenterProvider = sessionListFragmentPresenterProvider;
  }

  public static MembersInjector<SessionListFragment> create(Provider<SessionListFragmentPresenter> sessionListFragmentPresenterProvider) {
    return new SessionListFragment_MembersInjector(sessionListFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(SessionListFragment instance) {
    // A null fragment fails here with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionListFragmentPresenter = sessionListFragmentPresenterProvider.get();
  }

  public static void injectSessionListFragmentPresenter(SessionListFragment instance, Provider<SessionListFragmentPresenter> sessionListFragmentPresenterProvider) {
    instance.sessionListFragmentPresenter = sessionListFragmentPresenterProvider.get();
  }
}
