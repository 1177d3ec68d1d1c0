/*
 * Dagger Factory for LiveTaskCenterPresenter that calls the stored module's
 * liveTaskCenterPresenter() on each get(). That method creates a new presenter and attaches the
 * module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveTaskCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveTaskCenterFragmentModule_LiveTaskCenterPresenterFactory
    implements Factory<LiveTaskCenterPresenter> {
  private final LiveTaskCenterFragmentModule module;

  public LiveTaskCenterFragmentModule_LiveTaskCenterPresenterFactory(
      LiveTaskCenterFragmentModule module) {
    assert module != null;
    // This assertion runs only when assertions are enabled.
    this.module = module;
  }

  @Override
  public LiveTaskCenterPresenter get() {
    // A null presenter is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.liveTaskCenterPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveTaskCenterPresenter> create(LiveTaskCenterFragmentModule module) {
    return new LiveTaskCenterFragmentModule_LiveTaskCenterPresenterFactory(module);
  }
}
