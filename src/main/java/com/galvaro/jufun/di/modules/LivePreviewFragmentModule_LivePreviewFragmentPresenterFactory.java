/*
 * Dagger Factory for LivePreviewFragmentPresenter that delegates to
 * LivePreviewFragmentModule.livePreviewFragmentPresenter() on the module fixed by create() or the
 * constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LivePreviewFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePreviewFragmentModule_LivePreviewFragmentPresenterFactory implements Factory<LivePreviewFragmentPresenter> {
  private final LivePreviewFragmentModule module;

  public LivePreviewFragmentModule_LivePreviewFragmentPresenterFactory(LivePreviewFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LivePreviewFragmentPresenter get() {
    // Re-runs the provider on every call and throws a NullPointerException with this message when
    // it yields null, so no null is ever injected from here.
    return Preconditions.checkNotNull(
        module.livePreviewFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePreviewFragmentPresenter> create(LivePreviewFragmentModule module) {
    return new LivePreviewFragmentModule_LivePreviewFragmentPresenterFactory(module);
  }
}
