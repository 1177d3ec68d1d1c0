/*
 * Fills RegisterSettingFragment's presenter field from a Provider, either through the instance
 * method injectMembers or through the static helper.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.RegisterSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSettingFragment_MembersInjector implements MembersInjector<RegisterSettingFragment> {
  private final Provider<RegisterSettingPresenter> registerSettingPresenterProvider;

  public RegisterSettingFragment_MembersInjector(Provider<RegisterSettingPresenter> registerSettingPresenterProvider) {
    // This is a Java assert, so a null provider is caught here only when assertions are enabled.
    assert registerSettingPresenterProvider != null;
    this.registerSettingPresenterProvider = registerSettingPresenterProvider;
  }

  public static MembersInjector<RegisterSettingFragment> create(Provider<RegisterSettingPresenter> registerSettingPresenterProvider) {
    return new RegisterSettingFragment_MembersInjector(registerSettingPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider.
    instance.registerSettingPresenter = registerSettingPresenterProvider.get();
  }

  public static void injectRegisterSettingPresenter(RegisterSettingFragment instance, Provider<RegisterSettingPresenter> registerSettingPresenterProvider) {
    // Unlike injectMembers, this skips the null check on instance.
    instance.registerSettingPresenter = registerSettingPresenterProvider.get();
  }
}
