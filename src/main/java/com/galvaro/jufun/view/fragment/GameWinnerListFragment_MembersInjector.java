/*
 * Supplies a GameWinnerListFragment with its presenter by assigning the fragment's presenter field
 * from the stored Provider. The constructor or create keeps the provider, and injectMembers
 * rejects a null fragment before making one Provider.get call. The static injectPresenter does the
 * same assignment without the null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.GameWinnerListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameWinnerListFragment_MembersInjector
    implements MembersInjector<GameWinnerListFragment> {
  private final Provider<GameWinnerListFragmentPresenter> presenterProvider;

  public GameWinnerListFragment_MembersInjector(
      Provider<GameWinnerListFragmentPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameWinnerListFragment> create(
      Provider<GameWinnerListFragmentPresenter> presenterProvider) {
    return new GameWinnerListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameWinnerListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GameWinnerListFragment instance, Provider<GameWinnerListFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
