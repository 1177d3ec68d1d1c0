/*
 * Supplies PrivateLiveSettingDialog with its presenter by setting the dialog's
 * privateLiveSettingPresenter field from a Provider. injectMembers rejects a null dialog, while
 * the static helper writes the field directly using a provider passed in.
 */
package com.galvaro.jufun.view.customview.customDialog;

import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateLiveSettingDialog_MembersInjector implements MembersInjector<PrivateLiveSettingDialog> {
  private final Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider;

  public PrivateLiveSettingDialog_MembersInjector(Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider) {
    assert privateLiveSettingPresenterProvider != null;
    this.privateLiveSettingPresenterProvider = privateLiveSettingPresenterProvider;
  }

  public static MembersInjector<PrivateLiveSettingDialog> create(Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider) {
    return new PrivateLiveSettingDialog_MembersInjector(privateLiveSettingPresenterProvider);
  }

  @Override
  public void injectMembers(PrivateLiveSettingDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every injection; whether each call yields the same presenter
    // depends on how that provider is scoped.
    instance.privateLiveSettingPresenter = privateLiveSettingPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails with a plain
   * NullPointerException at the field write.
   */
  public static void injectPrivateLiveSettingPresenter(PrivateLiveSettingDialog instance, Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider) {
    instance.privateLiveSettingPresenter = privateLiveSettingPresenterProvider.get();
  }
}
