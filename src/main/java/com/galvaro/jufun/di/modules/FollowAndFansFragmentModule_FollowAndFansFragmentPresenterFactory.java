/*
 * Dagger Factory for FollowAndFansFragmentPresenter that delegates each get() to the module's
 * followAndFansFragmentPresenter. Every call yields a new presenter already attached to the
 * module's fragment, and create is a static shortcut for the constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowAndFansFragmentModule_FollowAndFansFragmentPresenterFactory
    implements Factory<FollowAndFansFragmentPresenter> {
  private final FollowAndFansFragmentModule module;

  public FollowAndFansFragmentModule_FollowAndFansFragmentPresenterFactory(
      FollowAndFansFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FollowAndFansFragmentPresenter get() {
    // This can only fail if the module method returns null, which its current body, returning a
    // new object, does not.
    return Preconditions.checkNotNull(
        module.followAndFansFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowAndFansFragmentPresenter> create(FollowAndFansFragmentModule module) {
    return new FollowAndFansFragmentModule_FollowAndFansFragmentPresenterFactory(module);
  }
}
