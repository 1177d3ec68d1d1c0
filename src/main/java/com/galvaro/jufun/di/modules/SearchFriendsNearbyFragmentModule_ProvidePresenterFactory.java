/*
 * Dagger factory for the nearby-friends presenter; get() calls the module's providePresenter on
 * each request and create() builds the factory from a module.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SearchFriendsNearbyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsNearbyFragmentModule_ProvidePresenterFactory implements Factory<SearchFriendsNearbyPresenter> {
  private final SearchFriendsNearbyFragmentModule module;

  public SearchFriendsNearbyFragmentModule_ProvidePresenterFactory(SearchFriendsNearbyFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchFriendsNearbyPresenter get() {
    // A null from providePresenter is turned into a NullPointerException with this message instead
    // of being returned to the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchFriendsNearbyPresenter> create(SearchFriendsNearbyFragmentModule module) {
    return new SearchFriendsNearbyFragmentModule_ProvidePresenterFactory(module);
  }
}
