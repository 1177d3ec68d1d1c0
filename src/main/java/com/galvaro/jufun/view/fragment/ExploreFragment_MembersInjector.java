/*
 * Fills the presenter field of ExploreFragment from a Dagger Provider. The instance form, built
 * through create, rejects a null fragment before assigning. The static injectPresenter assigns
 * directly, with no null check. Each call takes a value from the provider, so whether fragments
 * share a presenter depends on how the provider is scoped.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ExploreFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExploreFragmentPresenter> presenterProvider;

  public ExploreFragment_MembersInjector(Provider<ExploreFragmentPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null provider gets past
    // this line and fails on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ExploreFragmentPresenter> presenterProvider) {
    return new ExploreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ExploreFragment instance, Provider<ExploreFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
