/*
 * Supplies a SessionListFragmentPresenter to Dagger by calling SessionListFragmentModule's
 * presenter method on each get. The module is fixed at construction, and a null result is
 * rejected.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SessionListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionListFragmentModule_ProvideSessionListFragmentPresenterFactory
    implements Factory<SessionListFragmentPresenter> {
  private final SessionListFragmentModule module;

  public SessionListFragmentModule_ProvideSessionListFragmentPresenterFactory(
      SessionListFragmentModule module) {
    // Only evaluated with assertions enabled; a null module otherwise fails later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionListFragmentPresenter get() {
    // Every get reaches the module, which builds and attaches a new presenter, so two calls give
    // two presenters.
    return Preconditions.checkNotNull(
        module.provideSessionListFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<SessionListFragmentPresenter>
      create(SessionListFragmentModule module) {
    return new SessionListFragmentModule_ProvideSessionListFragmentPresenterFactory(module);
  }
}
