/*
 * Gives Dagger the SessionListFragment held by a SessionListFragmentModule. get forwards to
 * provideSessionListFragment and throws rather than returning null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.SessionListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionListFragmentModule_ProvideSessionListFragmentFactory
    implements Factory<SessionListFragment> {
  private final SessionListFragmentModule module;

  public SessionListFragmentModule_ProvideSessionListFragmentFactory(
      SessionListFragmentModule module) {
    // This check needs assertions enabled; without them a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionListFragment get() {
    // A null fragment from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSessionListFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor with the same module.
   */
  public static Factory<SessionListFragment> create(SessionListFragmentModule module) {
    return new SessionListFragmentModule_ProvideSessionListFragmentFactory(module);
  }
}
