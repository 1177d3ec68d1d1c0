/*
 * Hands Dagger DiscoverFragmentPresenter instances by delegating every get() to the module's
 * provideDiscoverFragmentPresenter(), and caches nothing itself.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.DiscoverFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverFragmentModule_ProvideDiscoverFragmentPresenterFactory implements Factory<DiscoverFragmentPresenter> {
  private final DiscoverFragmentModule module;

  public DiscoverFragmentModule_ProvideDiscoverFragmentPresenterFactory(DiscoverFragmentModule module) {
    // This check runs only with JVM assertions enabled. Otherwise a null module slips through and
    // fails as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DiscoverFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideDiscoverFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverFragmentPresenter> create(DiscoverFragmentModule module) {
    return new DiscoverFragmentModule_ProvideDiscoverFragmentPresenterFactory(module);
  }
}
