/*
 * Dagger Factory of LivePlaybackLayoutPresenter that forwards each get() to
 * LivePlaybackLayoutModule.provideLiveInFeedsFragmentPresenter() on the module bound at
 * construction.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LivePlaybackLayoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePlaybackLayoutModule_ProvideLiveInFeedsFragmentPresenterFactory implements Factory<LivePlaybackLayoutPresenter> {
  private final LivePlaybackLayoutModule module;

  public LivePlaybackLayoutModule_ProvideLiveInFeedsFragmentPresenterFactory(LivePlaybackLayoutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LivePlaybackLayoutPresenter get() {
    // Nothing is cached here: each call returns what the module produces on that call, and a null
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLiveInFeedsFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePlaybackLayoutPresenter> create(LivePlaybackLayoutModule module) {
    return new LivePlaybackLayoutModule_ProvideLiveInFeedsFragmentPresenterFactory(module);
  }
}
