/*
 * Dagger factory exposing the module's handsel list fragment; get() delegates to the module each
 * time and returns that same stored instance.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.HandselListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandselListFragmentModule_ProvideHandselListFragmentFactory implements Factory<HandselListFragment> {
  private final HandselListFragmentModule module;

  public HandselListFragmentModule_ProvideHandselListFragmentFactory(
      HandselListFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HandselListFragment get() {
    // A null fragment stored in the module makes this throw NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideHandselListFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandselListFragment> create(HandselListFragmentModule module) {
    return new HandselListFragmentModule_ProvideHandselListFragmentFactory(module);
  }
}
