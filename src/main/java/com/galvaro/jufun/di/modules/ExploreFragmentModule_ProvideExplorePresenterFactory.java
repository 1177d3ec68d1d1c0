/*
 * Dagger Factory for ExploreFragmentPresenter that forwards every get() to the module's
 * provideExplorePresenter. Each call therefore yields a newly built, already attached presenter,
 * and reuse comes only from scoping above this factory.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ExploreFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExploreFragmentModule_ProvideExplorePresenterFactory
    implements Factory<ExploreFragmentPresenter> {
  private final ExploreFragmentModule module;

  public ExploreFragmentModule_ProvideExplorePresenterFactory(ExploreFragmentModule module) {
    // The assert only runs when JVM assertions are enabled. Otherwise a null module is stored and
    // fails later, at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ExploreFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideExplorePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExploreFragmentPresenter> create(ExploreFragmentModule module) {
    return new ExploreFragmentModule_ProvideExplorePresenterFactory(module);
  }
}
