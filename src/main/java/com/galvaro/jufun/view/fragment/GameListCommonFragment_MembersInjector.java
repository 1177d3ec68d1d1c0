/*
 * Supplies GameListCommonFragment.presenter from a Dagger Provider. injectMembers checks for a
 * null fragment and then takes one value from the stored provider. The static injectPresenter does
 * the same assignment with a given provider, without the null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.GameListCommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameListCommonFragment_MembersInjector
    implements MembersInjector<GameListCommonFragment> {
  private final Provider<GameListCommonPresenter> presenterProvider;

  public GameListCommonFragment_MembersInjector(Provider<GameListCommonPresenter> presenterProvider) {
    // Enforced only when JVM assertions are on.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameListCommonFragment> create(Provider<GameListCommonPresenter> presenterProvider) {
    return new GameListCommonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameListCommonFragment instance) {
    // Rejects a null fragment with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GameListCommonFragment instance, Provider<GameListCommonPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
