/*
 * Dagger Factory that calls BindPhoneFragmentModule.provideBindPhoneFragmentPresenter on every
 * get(), so two calls give two separate BindPhonePresenter objects, each attached to the module's
 * fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.BindPhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneFragmentModule_ProvideBindPhoneFragmentPresenterFactory implements Factory<BindPhonePresenter> {
  private final BindPhoneFragmentModule module;

  public BindPhoneFragmentModule_ProvideBindPhoneFragmentPresenterFactory(BindPhoneFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BindPhonePresenter get() {
    return Preconditions.checkNotNull(
        module.provideBindPhoneFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the public constructor; both only keep the module reference
   * for later get() calls.
   */
  public static Factory<BindPhonePresenter> create(BindPhoneFragmentModule module) {
    return new BindPhoneFragmentModule_ProvideBindPhoneFragmentPresenterFactory(module);
  }
}
