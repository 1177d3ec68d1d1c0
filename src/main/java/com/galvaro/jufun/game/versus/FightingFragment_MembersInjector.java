/*
 * Fills FightingFragment's fragmentPresenter field from a Provider for Dagger's MembersInjector.
 * The provider is fixed at construction, and get() is called on each injection. A null fragment
 * throws NullPointerException. The static injectFragmentPresenter does the same assignment without
 * the null check.
 */
package com.galvaro.jufun.game.versus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FightingFragment_MembersInjector implements MembersInjector<FightingFragment> {
  private final Provider<FightingFragmentPresenter> fragmentPresenterProvider;

  public FightingFragment_MembersInjector(
      Provider<FightingFragmentPresenter> fragmentPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert fragmentPresenterProvider != null;
    this.fragmentPresenterProvider = fragmentPresenterProvider;
  }

  public static MembersInjector<FightingFragment> create(
      Provider<FightingFragmentPresenter> fragmentPresenterProvider) {
    return new FightingFragment_MembersInjector(fragmentPresenterProvider);
  }

  @Override
  public void injectMembers(FightingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentPresenter = fragmentPresenterProvider.get();
  }

  public static void injectFragmentPresenter(
      FightingFragment instance, Provider<FightingFragmentPresenter> fragmentPresenterProvider) {
    instance.fragmentPresenter = fragmentPresenterProvider.get();
  }
}
