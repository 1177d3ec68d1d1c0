/*
 * Supplies a SettingFragmentPresenter to Dagger by calling SettingFragmentModule's presenter
 * method. The module is fixed at construction; each get delegates and rejects null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SettingFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingFragmentModule_ProvideSettingFragmentPresenterFactory
    implements Factory<SettingFragmentPresenter> {
  private final SettingFragmentModule module;

  public SettingFragmentModule_ProvideSettingFragmentPresenterFactory(
      SettingFragmentModule module) {
    // Active only when assertions are enabled; otherwise a null module fails inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingFragmentPresenter get() {
    // The module builds and attaches a new presenter per call, so each get gives a distinct
    // instance.
    return Preconditions.checkNotNull(
        module.provideSettingFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<SettingFragmentPresenter> create(SettingFragmentModule module) {
    return new SettingFragmentModule_ProvideSettingFragmentPresenterFactory(module);
  }
}
