/*
 * Puts a PopularUsersLayoutPresenter from a Provider into PopularUsersLayout.presenter. create
 * wraps the provider, and injectMembers fills the field of a given layout.
 */
package com.galvaro.jufun.view.customview.explore;

import com.galvaro.jufun.presenter.PopularUsersLayoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularUsersLayout_MembersInjector implements MembersInjector<PopularUsersLayout> {
  private final Provider<PopularUsersLayoutPresenter> presenterProvider;

  public PopularUsersLayout_MembersInjector(
      Provider<PopularUsersLayoutPresenter> presenterProvider) {
    // A null provider is rejected only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PopularUsersLayout> create(
      Provider<PopularUsersLayoutPresenter> presenterProvider) {
    return new PopularUsersLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PopularUsersLayout instance) {
    // A null layout throws NullPointerException. The static injectPresenter does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PopularUsersLayout instance, Provider<PopularUsersLayoutPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
