/*
 * Sets the presenter field of a WithdrawDetailFragment from a Provider, either through
 * injectMembers on an instance or through the static injectPresenter helper.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.WithdrawDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailFragment_MembersInjector
    implements MembersInjector<WithdrawDetailFragment> {
  private final Provider<WithdrawDetailFragmentPresenter> presenterProvider;

  public WithdrawDetailFragment_MembersInjector(
      Provider<WithdrawDetailFragmentPresenter> presenterProvider) {
    // The assert only checks when assertions are enabled; otherwise a null provider fails later on
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawDetailFragment> create(
      Provider<WithdrawDetailFragmentPresenter> presenterProvider) {
    return new WithdrawDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is whatever the provider returns on this get() call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WithdrawDetailFragment instance,
      Provider<WithdrawDetailFragmentPresenter> presenterProvider) {
    // Unlike injectMembers, this has no null check on instance, so a null instance throws
    // NullPointerException here.
    instance.presenter = presenterProvider.get();
  }
}
