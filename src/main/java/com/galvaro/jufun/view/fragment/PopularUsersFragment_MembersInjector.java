/*
 * Fills the presenter field of a PopularUsersFragment from a Provider, either through an instance
 * made by create and run by injectMembers or through the static injectPresenter. Each injection
 * calls get on the provider, so whether fragments share one presenter depends on how that provider
 * is scoped.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.PopularUsersFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularUsersFragment_MembersInjector
    implements MembersInjector<PopularUsersFragment> {
  private final Provider<PopularUsersFragmentPresenter> presenterProvider;

  public PopularUsersFragment_MembersInjector(Provider<PopularUsersFragmentPresenter>
                                                  presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider goes unnoticed
    // until the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PopularUsersFragment> create(
      Provider<PopularUsersFragmentPresenter> presenterProvider) {
    return new PopularUsersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PopularUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path has no null check on instance.
   */
  public static void injectPresenter(PopularUsersFragment instance,
                                     Provider<PopularUsersFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
