/*
 * Sets the recordPresenter field of a WithdrawRecordFragment from a Provider, either through
 * injectMembers or through the static injectRecordPresenter helper, which skips the null check on
 * the instance.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.WithdrawRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordFragment_MembersInjector
    implements MembersInjector<WithdrawRecordFragment> {
  private final Provider<WithdrawRecordPresenter> recordPresenterProvider;

  public WithdrawRecordFragment_MembersInjector(
      Provider<WithdrawRecordPresenter> recordPresenterProvider) {
    // This is only enforced when Java assertions are on; otherwise a null provider shows up on the
    // first injection.
    assert recordPresenterProvider != null;
    this.recordPresenterProvider = recordPresenterProvider;
  }

  public static MembersInjector<WithdrawRecordFragment> create(
      Provider<WithdrawRecordPresenter> recordPresenterProvider) {
    return new WithdrawRecordFragment_MembersInjector(recordPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is whatever the provider returns on this get() call.
    instance.recordPresenter = recordPresenterProvider.get();
  }

  public static void injectRecordPresenter(
      WithdrawRecordFragment instance,
      Provider<WithdrawRecordPresenter> recordPresenterProvider) {
    instance.recordPresenter = recordPresenterProvider.get();
  }
}
