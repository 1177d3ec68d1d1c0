/*
 * Factory that produces a ConstellationSettingPresenter on each get by invoking the module
 * provider; since that provider creates a presenter every time, repeated get calls return
 * different presenters all attached to the same fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ConstellationSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstellationSettingFragmentModule_ProvideConstellationSettingPresenterFactory implements Factory<ConstellationSettingPresenter> {
  private final ConstellationSettingFragmentModule module;

  public ConstellationSettingFragmentModule_ProvideConstellationSettingPresenterFactory(ConstellationSettingFragmentModule module) {
    // Checked only with assertions enabled; the module is the factory's sole state and is never
    // replaced.
    assert module != null;
    this.module = module;
  }

  @Override
  public ConstellationSettingPresenter get() {
    return Preconditions.checkNotNull(
        module.provideConstellationSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConstellationSettingPresenter> create(ConstellationSettingFragmentModule module) {
    return new ConstellationSettingFragmentModule_ProvideConstellationSettingPresenterFactory(module);
  }
}
