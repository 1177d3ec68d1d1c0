/*
 * Sets the presenter field of a LiveInHotLayout from a Provider, calling get on each injection.
 * create wraps a provider, injectMembers rejects a null target, and injectPresenter performs the
 * same assignment statically. The field can be written directly because it is package-private and
 * this class is in the same package.
 */
package com.galvaro.jufun.view.customview.explore;

import com.galvaro.jufun.presenter.LiveInHotLayoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveInHotLayout_MembersInjector implements MembersInjector<LiveInHotLayout> {
  private final Provider<LiveInHotLayoutPresenter> presenterProvider;

  public LiveInHotLayout_MembersInjector(Provider<LiveInHotLayoutPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveInHotLayout> create(
      Provider<LiveInHotLayoutPresenter> presenterProvider) {
    return new LiveInHotLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveInHotLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LiveInHotLayout instance, Provider<LiveInHotLayoutPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
