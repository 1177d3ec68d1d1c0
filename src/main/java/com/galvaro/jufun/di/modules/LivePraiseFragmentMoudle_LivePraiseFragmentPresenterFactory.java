/*
 * Exposes LivePraiseFragmentMoudle.livePraiseFragmentPresenter() to Dagger as a Factory of
 * LivePraisePresenter, storing only that module. create() is the static way to obtain one.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LivePraisePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePraiseFragmentMoudle_LivePraiseFragmentPresenterFactory implements Factory<LivePraisePresenter> {
  private final LivePraiseFragmentMoudle module;

  public LivePraiseFragmentMoudle_LivePraiseFragmentPresenterFactory(LivePraiseFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LivePraisePresenter get() {
    // Calls the provider on every get(), returning its LivePraisePresenter, or throwing a
    // NullPointerException with this message if it returns null.
    return Preconditions.checkNotNull(
        module.livePraiseFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePraisePresenter> create(LivePraiseFragmentMoudle module) {
    return new LivePraiseFragmentMoudle_LivePraiseFragmentPresenterFactory(module);
  }
}
