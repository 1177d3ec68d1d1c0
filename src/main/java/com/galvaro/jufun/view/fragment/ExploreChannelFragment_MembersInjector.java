/*
 * Fills the presenter field of an ExploreChannelFragment from a Provider, either through an
 * instance made by create or through the static injectPresenter.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ExploreChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreChannelFragment_MembersInjector implements MembersInjector<ExploreChannelFragment> {
  private final Provider<ExploreChannelPresenter> presenterProvider;

  public ExploreChannelFragment_MembersInjector(Provider<ExploreChannelPresenter> presenterProvider) {
    // This assert is checked only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreChannelFragment> create(Provider<ExploreChannelPresenter> presenterProvider) {
      return new ExploreChannelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreChannelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the provider again, so the provider's scope decides whether the
    // presenter is shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ExploreChannelFragment instance, Provider<ExploreChannelPresenter> presenterProvider) {
    // Unlike injectMembers, this path does not check for a null instance first.
    instance.presenter = presenterProvider.get();
  }
}
