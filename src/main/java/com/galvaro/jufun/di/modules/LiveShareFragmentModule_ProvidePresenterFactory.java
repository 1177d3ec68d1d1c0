/*
 * Supplies LiveShareFragmentPresenter to Dagger by forwarding each get() to
 * LiveShareFragmentModule.providePresenter() on the module captured at construction.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveShareFragmentModule_ProvidePresenterFactory implements Factory<LiveShareFragmentPresenter> {
  private final LiveShareFragmentModule module;

  public LiveShareFragmentModule_ProvidePresenterFactory(LiveShareFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveShareFragmentPresenter get() {
    // The provider result is returned unchanged unless it is null, which raises a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveShareFragmentPresenter> create(LiveShareFragmentModule module) {
    return new LiveShareFragmentModule_ProvidePresenterFactory(module);
  }
}
