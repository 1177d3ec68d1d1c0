/*
 * Supplies LiveInHotFragmentPresenter to Dagger through
 * LiveInHotFragmentModule.provideFragmentPresenter(). LiveInHotLayoutModule also uses that
 * provider name, for a different presenter type.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveInHotFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveInHotFragmentModule_ProvideFragmentPresenterFactory implements Factory<LiveInHotFragmentPresenter> {
  private final LiveInHotFragmentModule module;

  public LiveInHotFragmentModule_ProvideFragmentPresenterFactory(LiveInHotFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveInHotFragmentPresenter get() {
    // Delegates on every call without caching, and throws a NullPointerException carrying this
    // message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveInHotFragmentPresenter> create(LiveInHotFragmentModule module) {
    return new LiveInHotFragmentModule_ProvideFragmentPresenterFactory(module);
  }
}
