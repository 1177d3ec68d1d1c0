/*
 * Exposes the SearchMusclemenFragment stored in a SearchMusclemenFragmentModule as a Dagger
 * Factory. get forwards to the module's provideSearchMusclmenFragment and refuses a null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.SearchMusclemenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMusclemenFragmentModule_ProvideSearchMusclmenFragmentFactory
    implements Factory<SearchMusclemenFragment> {
  private final SearchMusclemenFragmentModule module;

  public SearchMusclemenFragmentModule_ProvideSearchMusclmenFragmentFactory(
      SearchMusclemenFragmentModule module) {
    // Active only with assertions enabled; a null module otherwise fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchMusclemenFragment get() {
    // A module built with a null fragment reaches this point and makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchMusclmenFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with the given module.
   */
  public static Factory<SearchMusclemenFragment> create(SearchMusclemenFragmentModule module) {
    return new SearchMusclemenFragmentModule_ProvideSearchMusclmenFragmentFactory(module);
  }
}
