/*
 * Hands the SearchFriendsByOtherWaysFragment held by a SearchFriendsByOtherWaysFragmentModule to
 * Dagger through the Factory interface. The constructor or create binds one module, and each get
 * asks that module for the fragment and refuses a null answer.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.SearchFriendsByOtherWaysFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentFactory
    implements Factory<SearchFriendsByOtherWaysFragment> {
  private final SearchFriendsByOtherWaysFragmentModule module;

  public SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentFactory(
      SearchFriendsByOtherWaysFragmentModule module) {
    // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
    // module is stored and the first get fails with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchFriendsByOtherWaysFragment get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // rather than passing null on.
    return Preconditions.checkNotNull(
        module.provideSearchFriendsByOtherWaysFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchFriendsByOtherWaysFragment>
      create(SearchFriendsByOtherWaysFragmentModule module) {
    return new SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentFactory(
        module);
  }
}
