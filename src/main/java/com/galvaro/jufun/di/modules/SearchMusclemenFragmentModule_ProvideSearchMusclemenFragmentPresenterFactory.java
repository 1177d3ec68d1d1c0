/*
 * Supplies SearchMusclemenFragmentPresenter instances to Dagger by calling
 * SearchMusclemenFragmentModule's presenter method. One module is bound at construction; every get
 * forwards to it and rejects a null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SearchMusclemenFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMusclemenFragmentModule_ProvideSearchMusclemenFragmentPresenterFactory
    implements Factory<SearchMusclemenFragmentPresenter> {
  private final SearchMusclemenFragmentModule module;

  public SearchMusclemenFragmentModule_ProvideSearchMusclemenFragmentPresenterFactory(
      SearchMusclemenFragmentModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get
    // instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchMusclemenFragmentPresenter get() {
    // Each get calls the module again, and the module builds and attaches a new presenter each
    // time, so repeated get calls return distinct presenters.
    return Preconditions.checkNotNull(
        module.provideSearchMusclemenFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience factory method equivalent to the constructor.
   */
  public static Factory<SearchMusclemenFragmentPresenter> create(
      SearchMusclemenFragmentModule module) {
    return new SearchMusclemenFragmentModule_ProvideSearchMusclemenFragmentPresenterFactory(module);
  }
}
