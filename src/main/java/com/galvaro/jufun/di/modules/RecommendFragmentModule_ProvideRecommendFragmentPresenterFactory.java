/*
 * Dagger factory for the recommend presenter: create() wraps a module, and each get() calls that
 * module's provider method anew, so this class caches nothing itself.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.RecommendFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendFragmentModule_ProvideRecommendFragmentPresenterFactory implements Factory<RecommendFragmentPresenter> {
  private final RecommendFragmentModule module;

  public RecommendFragmentModule_ProvideRecommendFragmentPresenterFactory(RecommendFragmentModule module) {
    // Only checked when Java assertions are enabled; otherwise a null module is stored and get()
    // throws NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public RecommendFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRecommendFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecommendFragmentPresenter> create(RecommendFragmentModule module) {
    return new RecommendFragmentModule_ProvideRecommendFragmentPresenterFactory(module);
  }
}
