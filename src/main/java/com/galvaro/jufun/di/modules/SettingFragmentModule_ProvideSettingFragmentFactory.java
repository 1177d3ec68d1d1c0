/*
 * Hands the SettingFragment held by a SettingFragmentModule to Dagger. get forwards to
 * provideSettingFragment and throws instead of returning null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.SettingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingFragmentModule_ProvideSettingFragmentFactory
    implements Factory<SettingFragment> {
  private final SettingFragmentModule module;

  public SettingFragmentModule_ProvideSettingFragmentFactory(SettingFragmentModule module) {
    // Checked only with assertions enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingFragment get() {
    // If the module was built with a null fragment, this throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.provideSettingFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<SettingFragment> create(SettingFragmentModule module) {
    return new SettingFragmentModule_ProvideSettingFragmentFactory(module);
  }
}
