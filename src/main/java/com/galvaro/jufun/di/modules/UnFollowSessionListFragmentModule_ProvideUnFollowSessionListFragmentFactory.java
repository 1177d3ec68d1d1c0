/*
 * Factory that supplies the UnFollowSessionListFragment stored in an
 * UnFollowSessionListFragmentModule, invoking provideUnFollowSessionListFragment() on every get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.UnFollowSessionListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentFactory
    implements Factory<UnFollowSessionListFragment> {
  private final UnFollowSessionListFragmentModule module;

  public UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentFactory(
      UnFollowSessionListFragmentModule module) {
    // Effective only with JVM assertions enabled; without them a null module is accepted, and
    // get() then fails with NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public UnFollowSessionListFragment get() {
    // A null fragment from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUnFollowSessionListFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnFollowSessionListFragment> create(
      UnFollowSessionListFragmentModule module) {
    return new UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentFactory(module);
  }
}
