/*
 * Supplies a SettingEditFragmentPresenter to Dagger through SettingEditFragmentModule. The module
 * is bound once, and each get asks it for a presenter and throws if the answer is null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SettingEditFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingEditFragmentModule_ProvideSettingEditFragmentPresenterFactory
    implements Factory<SettingEditFragmentPresenter> {
  private final SettingEditFragmentModule module;

  public SettingEditFragmentModule_ProvideSettingEditFragmentPresenterFactory(
      SettingEditFragmentModule module) {
    // Needs assertions enabled to fire; otherwise a null module causes a NullPointerException in
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingEditFragmentPresenter get() {
    // The module creates and attaches a new presenter on every call, so repeated get calls return
    // separate presenters.
    return Preconditions.checkNotNull(
        module.provideSettingEditFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SettingEditFragmentPresenter>
      create(SettingEditFragmentModule module) {
    return new SettingEditFragmentModule_ProvideSettingEditFragmentPresenterFactory(module);
  }
}
