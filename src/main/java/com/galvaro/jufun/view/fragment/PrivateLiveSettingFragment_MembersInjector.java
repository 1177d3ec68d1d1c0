/*
 * Fills PrivateLiveSettingFragment's privateLiveSettingPresenter field from a Dagger Provider.
 * injectMembers and the static injectPrivateLiveSettingPresenter perform the same assignment, and
 * each call takes a new get() from the provider, whose scope decides whether the presenter is
 * shared.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateLiveSettingFragment_MembersInjector implements MembersInjector<PrivateLiveSettingFragment> {
  private final Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider;

  public PrivateLiveSettingFragment_MembersInjector(Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider) {
    // Checked only when assertions are enabled, so a null provider otherwise fails at the first
    // get().
    assert privateLiveSettingPresenterProvider != null;
    this.privateLiveSettingPresenterProvider = privateLiveSettingPresenterProvider;
  }

  public static MembersInjector<PrivateLiveSettingFragment> create(Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider) {
    return new PrivateLiveSettingFragment_MembersInjector(privateLiveSettingPresenterProvider);
  }

  @Override
  public void injectMembers(PrivateLiveSettingFragment instance) {
    // A null fragment is rejected before any provider call, so the provider is never asked for a
    // presenter it cannot deliver to.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access means the field must stay non-private and this class must stay in the
    // fragment's package.
    instance.privateLiveSettingPresenter = privateLiveSettingPresenterProvider.get();
  }

  /**
   * The static form does not check instance for null.
   */
  public static void injectPrivateLiveSettingPresenter(PrivateLiveSettingFragment instance, Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider) {
    instance.privateLiveSettingPresenter = privateLiveSettingPresenterProvider.get();
  }
}
