/*
 * Dagger factory around the register-setting module; get() delegates to
 * provideRegisterSettingPresenter, which builds a fresh presenter on each call, and create() is
 * the static way to obtain one.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.RegisterSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterSettingFragmentModule_ProvideRegisterSettingPresenterFactory implements Factory<RegisterSettingPresenter> {
  private final RegisterSettingFragmentModule module;

  public RegisterSettingFragmentModule_ProvideRegisterSettingPresenterFactory(RegisterSettingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterSettingPresenter get() {
    // Throws NullPointerException with this message if the provider returns null, instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.provideRegisterSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterSettingPresenter> create(RegisterSettingFragmentModule module) {
    return new RegisterSettingFragmentModule_ProvideRegisterSettingPresenterFactory(module);
  }
}
