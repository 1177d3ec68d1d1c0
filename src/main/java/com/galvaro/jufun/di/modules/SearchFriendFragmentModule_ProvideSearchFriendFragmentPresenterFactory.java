/*
 * Dagger factory that turns the search-friend module into a provider: create() wraps the module,
 * and get() forwards to provideSearchFriendFragmentPresenter, rejecting a null result.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SearchFriendFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendFragmentModule_ProvideSearchFriendFragmentPresenterFactory implements Factory<SearchFriendFragmentPresenter> {
  private final SearchFriendFragmentModule module;

  public SearchFriendFragmentModule_ProvideSearchFriendFragmentPresenterFactory(SearchFriendFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchFriendFragmentPresenter get() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message, so a null from
    // the module fails at injection time.
    return Preconditions.checkNotNull(
        module.provideSearchFriendFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchFriendFragmentPresenter> create(SearchFriendFragmentModule module) {
    return new SearchFriendFragmentModule_ProvideSearchFriendFragmentPresenterFactory(module);
  }
}
