/*
 * Puts the discover presenter into DiscoverFragment for Dagger. create builds an injector around a
 * provider. injectMembers rejects a null target and then assigns the provider's current value. The
 * static injectDiscoverFragmentPresenter does the same assignment with a provider supplied by the
 * caller.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.DiscoverFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverFragmentPresenter> discoverFragmentPresenterProvider;

  public DiscoverFragment_MembersInjector(Provider<DiscoverFragmentPresenter> discoverFragmentPresenterProvider) {  
    assert discoverFragmentPresenterProvider != null;
    this.discoverFragmentPresenterProvider = discoverFragmentPresenterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(Provider<DiscoverFragmentPresenter> discoverFragmentPresenterProvider) {  
      return new DiscoverFragment_MembersInjector(discoverFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether fragments share one presenter
    // depends on the provider's scope.
    instance.discoverFragmentPresenter = discoverFragmentPresenterProvider.get();
  }

  public static void injectDiscoverFragmentPresenter(DiscoverFragment instance, Provider<DiscoverFragmentPresenter> discoverFragmentPresenterProvider) {  
    instance.discoverFragmentPresenter = discoverFragmentPresenterProvider.get();
  }
}
