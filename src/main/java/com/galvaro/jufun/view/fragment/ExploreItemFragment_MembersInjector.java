/*
 * Fills the presenter field of ExploreItemFragment from a Dagger Provider. The instance form,
 * built through create, rejects a null fragment before assigning. The static injectPresenter
 * assigns directly, with no null check. Each call takes a value from the provider, so whether
 * fragments share a presenter depends on how the provider is scoped.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreItemFragment_MembersInjector implements MembersInjector<ExploreItemFragment> {
  private final Provider<ExploreItemFragmentPresenter> presenterProvider;

  public ExploreItemFragment_MembersInjector(Provider<ExploreItemFragmentPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, on
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreItemFragment> create(
      Provider<ExploreItemFragmentPresenter> presenterProvider) {
    return new ExploreItemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreItemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field has to be set before onCreateView runs, because the initial tab swap reads the tab
    // from this presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ExploreItemFragment instance, Provider<ExploreItemFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
