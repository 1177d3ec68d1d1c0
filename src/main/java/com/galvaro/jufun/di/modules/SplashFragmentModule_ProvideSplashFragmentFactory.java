/*
 * Exposes the SplashFragment held by a SplashFragmentModule as a Dagger Factory. get forwards to
 * the module and refuses null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.SplashFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashFragmentModule_ProvideSplashFragmentFactory
    implements Factory<SplashFragment> {
  private final SplashFragmentModule module;

  public SplashFragmentModule_ProvideSplashFragmentFactory(SplashFragmentModule module) {
    // Only enforced with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SplashFragment get() {
    // A null fragment from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSplashFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<SplashFragment> create(SplashFragmentModule module) {
    return new SplashFragmentModule_ProvideSplashFragmentFactory(module);
  }
}
