/*
 * Fills the liveThemePresenter field of a LiveThemeFragment with a presenter taken from a Dagger
 * Provider. This happens either through an injector instance that holds the provider or through a
 * static helper that takes the provider on each call.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveThemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveThemeFragment_MembersInjector implements MembersInjector<LiveThemeFragment> {
  private final Provider<LiveThemePresenter> liveThemePresenterProvider;

  public LiveThemeFragment_MembersInjector(Provider<LiveThemePresenter> liveThemePresenterProvider) {  
    // The assert only runs when assertions are enabled, so otherwise a null provider fails later,
    // at injection.
    assert liveThemePresenterProvider != null;
    this.liveThemePresenterProvider = liveThemePresenterProvider;
  }

  public static MembersInjector<LiveThemeFragment> create(Provider<LiveThemePresenter> liveThemePresenterProvider) {  
      return new LiveThemeFragment_MembersInjector(liveThemePresenterProvider);
  }

  @Override  
  public void injectMembers(LiveThemeFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.liveThemePresenter = liveThemePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectLiveThemePresenter(LiveThemeFragment instance, Provider<LiveThemePresenter> liveThemePresenterProvider) {  
    instance.liveThemePresenter = liveThemePresenterProvider.get();
  }
}
