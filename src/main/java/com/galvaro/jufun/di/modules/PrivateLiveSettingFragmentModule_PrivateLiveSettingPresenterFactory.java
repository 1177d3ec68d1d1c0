/*
 * Supplies PrivateLiveSettingPresenter to Dagger from
 * PrivateLiveSettingFragmentModule.privateLiveSettingPresenter(), holding only that module and
 * returning a fresh provider result on each get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivateLiveSettingFragmentModule_PrivateLiveSettingPresenterFactory implements Factory<PrivateLiveSettingPresenter> {
  private final PrivateLiveSettingFragmentModule module;

  public PrivateLiveSettingFragmentModule_PrivateLiveSettingPresenterFactory(PrivateLiveSettingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrivateLiveSettingPresenter get() {
    // The module method creates a new presenter per call, so repeated get() calls yield distinct
    // instances. A null would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.privateLiveSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivateLiveSettingPresenter> create(PrivateLiveSettingFragmentModule module) {
    return new PrivateLiveSettingFragmentModule_PrivateLiveSettingPresenterFactory(module);
  }
}
