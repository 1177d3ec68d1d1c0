/*
 * Factory delegating to TopFragmentModule.provideTopFragmentPresenter(); it caches nothing, so
 * every get() yields whatever the module builds on that call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.TopFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopFragmentModule_ProvideTopFragmentPresenterFactory
    implements Factory<TopFragmentPresenter> {
  private final TopFragmentModule module;

  public TopFragmentModule_ProvideTopFragmentPresenterFactory(TopFragmentModule module) {
    // The assert is checked only when JVM assertions are enabled; otherwise a null module is
    // accepted and surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public TopFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTopFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopFragmentPresenter> create(TopFragmentModule module) {
    return new TopFragmentModule_ProvideTopFragmentPresenterFactory(module);
  }
}
