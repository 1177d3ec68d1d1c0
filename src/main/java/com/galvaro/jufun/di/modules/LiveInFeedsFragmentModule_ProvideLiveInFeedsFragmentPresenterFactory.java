/*
 * Feeds Dagger LiveInFeedsFragmentPresenter instances by delegating to
 * LiveInFeedsFragmentModule.provideLiveInFeedsFragmentPresenter(); the factory keeps only the
 * module reference.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveInFeedsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveInFeedsFragmentModule_ProvideLiveInFeedsFragmentPresenterFactory implements Factory<LiveInFeedsFragmentPresenter> {
  private final LiveInFeedsFragmentModule module;

  public LiveInFeedsFragmentModule_ProvideLiveInFeedsFragmentPresenterFactory(LiveInFeedsFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveInFeedsFragmentPresenter get() {
    // Each call runs the provider again. A null return is converted into a NullPointerException
    // with the non-@Nullable message rather than passed on.
    return Preconditions.checkNotNull(
        module.provideLiveInFeedsFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveInFeedsFragmentPresenter> create(LiveInFeedsFragmentModule module) {
    return new LiveInFeedsFragmentModule_ProvideLiveInFeedsFragmentPresenterFactory(module);
  }
}
