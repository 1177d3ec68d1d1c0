/*
 * Wraps a LiveSelectCoverFragmentModule as a Dagger Factory for its presenter: create or the
 * constructor stores the module, and each get() delegates to the module's provider method.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.LiveSelectCoverFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentPresenterFactory
    implements Factory<LiveSelectCoverFragmentPresenter> {
  private final LiveSelectCoverFragmentModule module;

  public LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentPresenterFactory(
      LiveSelectCoverFragmentModule module) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null module passes here
    // and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveSelectCoverFragmentPresenter get() {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(
        module.provideLiveSelectCoverFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveSelectCoverFragmentPresenter> create(
      LiveSelectCoverFragmentModule module) {
    return new LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentPresenterFactory(module);
  }
}
