/*
 * Dagger Factory that returns the AvatarFragment held by AvatarFragmentModule, so every get()
 * yields the same instance that was passed to the module's constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.AvatarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarFragmentModule_ProvideAvatarFragmentFactory implements Factory<AvatarFragment> {
  private final AvatarFragmentModule module;

  public AvatarFragmentModule_ProvideAvatarFragmentFactory(AvatarFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AvatarFragment get() {
    // If the module was built with a null fragment, this check throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideAvatarFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvatarFragment> create(AvatarFragmentModule module) {
    return new AvatarFragmentModule_ProvideAvatarFragmentFactory(module);
  }
}
