/*
 * Dagger Factory returning LiveInHotLayoutPresenter from
 * LiveInHotLayoutModule.provideFragmentPresenter(); the module is captured once and reused for
 * every get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveInHotLayoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveInHotLayoutModule_ProvideFragmentPresenterFactory implements Factory<LiveInHotLayoutPresenter> {
  private final LiveInHotLayoutModule module;

  public LiveInHotLayoutModule_ProvideFragmentPresenterFactory(LiveInHotLayoutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveInHotLayoutPresenter get() {
    // Each call makes a fresh call to the provider, and a null result raises a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveInHotLayoutPresenter> create(LiveInHotLayoutModule module) {
    return new LiveInHotLayoutModule_ProvideFragmentPresenterFactory(module);
  }
}
