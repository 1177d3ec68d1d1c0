/*
 * Dagger Factory exposing BindPhoneFragmentModule.provideBindPhoneFragment, returning on each
 * get() the fragment instance the module was constructed with.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.BindPhoneFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneFragmentModule_ProvideBindPhoneFragmentFactory implements Factory<BindPhoneFragment> {
  private final BindPhoneFragmentModule module;

  public BindPhoneFragmentModule_ProvideBindPhoneFragmentFactory(BindPhoneFragmentModule module) {
    // Checked only with JVM assertions on; otherwise a null module surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BindPhoneFragment get() {
    return Preconditions.checkNotNull(
        module.provideBindPhoneFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhoneFragment> create(BindPhoneFragmentModule module) {
    return new BindPhoneFragmentModule_ProvideBindPhoneFragmentFactory(module);
  }
}
