/*
 * Dagger Factory for MoreAvatarFragment that returns the fragment held by MoreAvatarFragmentModule
 * on each get() and fails fast on null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.MoreAvatarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreAvatarFragmentModule_ProvideMoreAvatarFragmentFactory implements Factory<MoreAvatarFragment> {
  private final MoreAvatarFragmentModule module;

  public MoreAvatarFragmentModule_ProvideMoreAvatarFragmentFactory(MoreAvatarFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MoreAvatarFragment get() {  
    return Preconditions.checkNotNull(
        module.provideMoreAvatarFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; it is equivalent to calling the constructor, so the same non-null module
   * rule applies.
   */
  public static Factory<MoreAvatarFragment> create(MoreAvatarFragmentModule module) {  
    return new MoreAvatarFragmentModule_ProvideMoreAvatarFragmentFactory(module);
  }
}
