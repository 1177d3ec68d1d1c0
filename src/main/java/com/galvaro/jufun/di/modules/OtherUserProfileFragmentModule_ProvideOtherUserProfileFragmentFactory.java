/*
 * Dagger Factory that yields the OtherUserProfileFragment stored in
 * OtherUserProfileFragmentModule, calling the module on each get() and refusing a null value.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.OtherUserProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentFactory implements Factory<OtherUserProfileFragment> {
  private final OtherUserProfileFragmentModule module;

  public OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentFactory(OtherUserProfileFragmentModule module) {
    // Guards against a null module only when assertions are enabled with -ea; without that, the
    // failure moves to the first get() call.
    assert module != null;
    this.module = module;
  }

  @Override
  public OtherUserProfileFragment get() {  
    return Preconditions.checkNotNull(
        module.provideOtherUserProfileFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherUserProfileFragment> create(OtherUserProfileFragmentModule module) {  
    return new OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentFactory(module);
  }
}
