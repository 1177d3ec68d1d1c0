/*
 * Factory that obtains UnFollowSessionListFragmentPresenter instances from an
 * UnFollowSessionListFragmentModule, storing only the module.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.UnFollowSessionListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentPresenterFactory
    implements Factory<UnFollowSessionListFragmentPresenter> {
  private final UnFollowSessionListFragmentModule module;

  public UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentPresenterFactory(
      UnFollowSessionListFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UnFollowSessionListFragmentPresenter get() {
    // Every get() calls the module method, which constructs a new presenter and attaches the
    // fragment to it; nothing is cached here, and a null return raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideUnFollowSessionListFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as Factory.
   */
  public static Factory<UnFollowSessionListFragmentPresenter> create(
      UnFollowSessionListFragmentModule module) {
    return new UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentPresenterFactory(
        module);
  }
}
