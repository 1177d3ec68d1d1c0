/*
 * Dagger members injector that fills the presenter field of a BetHistoryFragment from a Provider.
 * It calls get() on every injection, so the provider's binding decides whether presenter instances
 * are shared.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetHistoryFragment_MembersInjector implements MembersInjector<BetHistoryFragment> {
  private final Provider<DiceBetHistoryFragmentPresenter> diceBetHistoryFragmentPresenterProvider;

  public BetHistoryFragment_MembersInjector(
      Provider<DiceBetHistoryFragmentPresenter> diceBetHistoryFragmentPresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later at get().
    assert diceBetHistoryFragmentPresenterProvider != null;
    this.diceBetHistoryFragmentPresenterProvider = diceBetHistoryFragmentPresenterProvider;
  }

  public static MembersInjector<BetHistoryFragment> create(
      Provider<DiceBetHistoryFragmentPresenter> diceBetHistoryFragmentPresenterProvider) {
    return new BetHistoryFragment_MembersInjector(diceBetHistoryFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(BetHistoryFragment instance) {
    // A null fragment is rejected up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.diceBetHistoryFragmentPresenter = diceBetHistoryFragmentPresenterProvider.get();
  }

  /**
   * Static form that injects through a caller-supplied provider. It does no null check on the
   * instance.
   */
  public static void injectDiceBetHistoryFragmentPresenter(
      BetHistoryFragment instance,
      Provider<DiceBetHistoryFragmentPresenter> diceBetHistoryFragmentPresenterProvider) {
    instance.diceBetHistoryFragmentPresenter = diceBetHistoryFragmentPresenterProvider.get();
  }
}
