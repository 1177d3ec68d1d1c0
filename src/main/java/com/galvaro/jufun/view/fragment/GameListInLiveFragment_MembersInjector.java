/*
 * Sets the fragment's presenter field from a Provider; create builds an injector for later
 * injectMembers calls, while the static injectGameListFragmentPresenter does the same assignment
 * for one instance directly. Whether each get returns a fresh presenter depends on the Provider
 * passed in.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.GameListInLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameListInLiveFragment_MembersInjector
    implements MembersInjector<GameListInLiveFragment> {
  private final Provider<GameListInLivePresenter> gameListFragmentPresenterProvider;

  public GameListInLiveFragment_MembersInjector(
      Provider<GameListInLivePresenter> gameListFragmentPresenterProvider) {
    // Runs only when JVM assertions are enabled; otherwise a null provider surfaces later at get.
    assert gameListFragmentPresenterProvider != null;
    this.gameListFragmentPresenterProvider = gameListFragmentPresenterProvider;
  }

  public static MembersInjector<GameListInLiveFragment> create(
      Provider<GameListInLivePresenter> gameListFragmentPresenterProvider) {
    return new GameListInLiveFragment_MembersInjector(gameListFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(GameListInLiveFragment instance) {
    // A null fragment fails here with an explicit message instead of inside the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gameListFragmentPresenter = gameListFragmentPresenterProvider.get();
  }

  public static void injectGameListFragmentPresenter(
      GameListInLiveFragment instance,
      Provider<GameListInLivePresenter> gameListFragmentPresenterProvider) {
    // Unlike injectMembers, this has no null check on instance.
    instance.gameListFragmentPresenter = gameListFragmentPresenterProvider.get();
  }
}
