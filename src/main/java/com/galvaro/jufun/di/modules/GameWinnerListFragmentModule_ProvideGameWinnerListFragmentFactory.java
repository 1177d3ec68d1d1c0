/*
 * Dagger Factory that returns the GameWinnerListFragment from its module, forwarding every get()
 * to provideGameWinnerListFragment without caching.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.GameWinnerListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameWinnerListFragmentModule_ProvideGameWinnerListFragmentFactory
    implements Factory<GameWinnerListFragment> {
  private final GameWinnerListFragmentModule module;

  public GameWinnerListFragmentModule_ProvideGameWinnerListFragmentFactory(
      GameWinnerListFragmentModule module) {
    // This check runs only when JVM assertions are enabled. Otherwise a null module leads to a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GameWinnerListFragment get() {
    // A null fragment in the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGameWinnerListFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameWinnerListFragment> create(GameWinnerListFragmentModule module) {
    return new GameWinnerListFragmentModule_ProvideGameWinnerListFragmentFactory(module);
  }
}
