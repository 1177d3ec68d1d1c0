/*
 * Supplies SettingEditFragment with its presenter: injectMembers takes a value from the provider
 * and assigns it straight to the fragment's package-visible field, which cannot therefore be
 * private. create only wraps the constructor, and the static injectSettingEditFragmentPresenter
 * does the same assignment without checking the instance for null.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.SettingEditFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingEditFragment_MembersInjector implements MembersInjector<SettingEditFragment> {
  private final Provider<SettingEditFragmentPresenter> settingEditFragmentPresenterProvider;

  public SettingEditFragment_MembersInjector(Provider<SettingEditFragmentPresenter> settingEditFragmentPresenterProvider) {
    assert settingEditFragmentPresenterProvider != null;
    this.settingEditFragmentPresenterProvider = settingEditFragmentPresenterProvider;
  }

  public static MembersInjector<SettingEditFragment> create(Provider<SettingEditFragmentPresenter> settingEditFragmentPresenterProvider) {  return new SettingEditFragment_MembersInjector(settingEditFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(SettingEditFragment instance) {
    // A null fragment is refused with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingEditFragmentPresenter = settingEditFragmentPresenterProvider.get();
  }

  public static void injectSettingEditFragmentPresenter(SettingEditFragment instance, Provider<SettingEditFragmentPresenter> settingEditFragmentPresenterProvider) {
    instance.settingEditFragmentPresenter = settingEditFragmentPresenterProvider.get();
  }
}
