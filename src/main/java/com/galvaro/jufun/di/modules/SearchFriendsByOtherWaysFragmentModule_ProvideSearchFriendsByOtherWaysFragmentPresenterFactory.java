/*
 * Supplies a SearchFriendsByOtherWaysFragmentPresenter to Dagger by delegating to a
 * SearchFriendsByOtherWaysFragmentModule. The constructor or create binds one module. Each get
 * then calls the module's presenter method, so whatever that method builds is returned unchanged
 * unless it is null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentPresenterFactory
    implements Factory<SearchFriendsByOtherWaysFragmentPresenter> {
  private final SearchFriendsByOtherWaysFragmentModule module;

  public SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentPresenterFactory(
      SearchFriendsByOtherWaysFragmentModule module) {
    // This guard only fires with assertions enabled; without them a null module surfaces later, as
    // a NullPointerException inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchFriendsByOtherWaysFragmentPresenter get() {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchFriendsByOtherWaysFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to calling the constructor with the same module.
   */
  public static Factory<SearchFriendsByOtherWaysFragmentPresenter>
      create(SearchFriendsByOtherWaysFragmentModule module) {
    return new SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentPresenterFactory(
        module);
  }
}
