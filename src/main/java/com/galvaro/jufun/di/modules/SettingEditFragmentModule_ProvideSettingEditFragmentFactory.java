/*
 * Exposes the SettingEditFragment stored in a SettingEditFragmentModule as a Dagger Factory. get
 * forwards to the module and refuses a null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.SettingEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingEditFragmentModule_ProvideSettingEditFragmentFactory
    implements Factory<SettingEditFragment> {
  private final SettingEditFragmentModule module;

  public SettingEditFragmentModule_ProvideSettingEditFragmentFactory(
      SettingEditFragmentModule module) {
    // Only enforced with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingEditFragment get() {
    // A null fragment from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideSettingEditFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<SettingEditFragment> create(SettingEditFragmentModule module) {
    return new SettingEditFragmentModule_ProvideSettingEditFragmentFactory(module);
  }
}
