/*
 * Dagger Factory that returns the FollowAndFansFragment held by the module. It calls
 * provideFollowAndFansFragment on each get(), so the result always matches the module's field.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.FollowAndFansFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAndFansFragmentModule_ProvideFollowAndFansFragmentFactory
    implements Factory<FollowAndFansFragment> {
  private final FollowAndFansFragmentModule module;

  public FollowAndFansFragmentModule_ProvideFollowAndFansFragmentFactory(
      FollowAndFansFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FollowAndFansFragment get() {
    // A null fragment passed to the module constructor surfaces here as a NullPointerException
    // with the message below, at the first injection that needs the fragment.
    return Preconditions.checkNotNull(
        module.provideFollowAndFansFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowAndFansFragment> create(FollowAndFansFragmentModule module) {
    return new FollowAndFansFragmentModule_ProvideFollowAndFansFragmentFactory(module);
  }
}
