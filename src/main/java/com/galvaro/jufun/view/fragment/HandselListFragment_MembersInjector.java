/*
 * Sets the fragment's presenter field from a Provider, either through an injector object made by
 * create and then injectMembers, or through the static injectPresenter, which takes the provider
 * on each call. Each injection asks the provider once, so whether fragments share a presenter
 * depends on that provider.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.HandselListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandselListFragment_MembersInjector implements MembersInjector<HandselListFragment> {
  private final Provider<HandselListFragmentPresenter> presenterProvider;

  public HandselListFragment_MembersInjector(Provider<HandselListFragmentPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandselListFragment> create(Provider<HandselListFragmentPresenter> presenterProvider) {
    return new HandselListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HandselListFragment instance) {
    // A null target stops here with a clear message, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HandselListFragment instance, Provider<HandselListFragmentPresenter> presenterProvider) {
    // Uses the provider passed in rather than a stored one, and has no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
