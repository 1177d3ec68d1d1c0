/*
 * Dagger Factory that yields PrivateLiveSettingPresenter through
 * PrivateLiveSettingDialogModule.privateLiveSettingPresenter(), the dialog-backed counterpart of
 * the fragment module's factory.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateLiveSettingDialogModule_PrivateLiveSettingPresenterFactory implements Factory<PrivateLiveSettingPresenter> {
  private final PrivateLiveSettingDialogModule module;

  public PrivateLiveSettingDialogModule_PrivateLiveSettingPresenterFactory(PrivateLiveSettingDialogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrivateLiveSettingPresenter get() {
    // Each call re-invokes the provider, which builds and attaches a new presenter every time. A
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.privateLiveSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivateLiveSettingPresenter> create(PrivateLiveSettingDialogModule module) {
    return new PrivateLiveSettingDialogModule_PrivateLiveSettingPresenterFactory(module);
  }
}
