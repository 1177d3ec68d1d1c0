/*
 * Fills SplashFragment's presenter field for Dagger. create wraps a Provider; injectMembers
 * rejects a null fragment, then assigns a presenter obtained from that Provider.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SplashFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashFragmentPresenter> presenterProvider;

  public SplashFragment_MembersInjector(Provider<SplashFragmentPresenter> presenterProvider) {  
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<SplashFragmentPresenter> presenterProvider) {  
      return new SplashFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectPresenter(SplashFragment instance, Provider<SplashFragmentPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
