/*
 * Injects the praise fragment's presenter field from a Provider supplied at construction.
 * injectMembers null-checks the fragment, and the static helper assigns the same field without
 * that check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LivePraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePraiseFragment_MembersInjector implements MembersInjector<LivePraiseFragment> {
  private final Provider<LivePraisePresenter> livePraisePresenterProvider;

  public LivePraiseFragment_MembersInjector(Provider<LivePraisePresenter> livePraisePresenterProvider) {  
    // The assert runs only when assertions are enabled, so a null provider can otherwise pass and
    // fail later in get.
    assert livePraisePresenterProvider != null;
    this.livePraisePresenterProvider = livePraisePresenterProvider;
  }

  public static MembersInjector<LivePraiseFragment> create(Provider<LivePraisePresenter> livePraisePresenterProvider) {  
      return new LivePraiseFragment_MembersInjector(livePraisePresenterProvider);
  }

  @Override
  public void injectMembers(LivePraiseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is taken from the provider on every injection, so whether fragments share a
    // presenter depends on that provider.
    instance.livePraisePresenter = livePraisePresenterProvider.get();
  }

  public static void injectLivePraisePresenter(LivePraiseFragment instance, Provider<LivePraisePresenter> livePraisePresenterProvider) {
    instance.livePraisePresenter = livePraisePresenterProvider.get();
  }
}
