/*
 * Fills SettingFragment's presenter field from a Provider of SettingFragmentPresenter.
 * injectMembers rejects a null fragment and then assigns provider.get(); the static helper does
 * the same assignment without the null check. Both write the package-private field directly, which
 * is why this class lives in the fragment's package.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SettingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingFragmentPresenter> settingFragmentPresenterProvider;

  public SettingFragment_MembersInjector(
      Provider<SettingFragmentPresenter> settingFragmentPresenterProvider) {
    // This check only runs when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert settingFragmentPresenterProvider != null;
    this.settingFragmentPresenterProvider = settingFragmentPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingFragmentPresenter> settingFragmentPresenterProvider) {
    return new SettingFragment_MembersInjector(settingFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called on each injection, so whether fragments share a presenter depends
    // on the provider.
    instance.settingFragmentPresenter = settingFragmentPresenterProvider.get();
  }

  public static void injectSettingFragmentPresenter(
      SettingFragment instance, Provider<SettingFragmentPresenter> settingFragmentPresenterProvider) {
    instance.settingFragmentPresenter = settingFragmentPresenterProvider.get();
  }
}
