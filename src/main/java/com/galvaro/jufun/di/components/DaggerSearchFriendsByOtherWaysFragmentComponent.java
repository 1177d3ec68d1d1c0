/*
 * Connects a SearchFriendsByOtherWaysFragment to the SearchFriendsByOtherWaysFragmentPresenter
 * that a SearchFriendsByOtherWaysFragmentModule provides. The nested Builder collects the module,
 * and build() refuses to continue without it. initialize then sets up a presenter provider that
 * caches its first result, followed by a members injector built on that provider. Because inject()
 * and presenter() read the same provider, a fragment injected here and a direct presenter() call
 * end up with the same presenter object.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SearchFriendsByOtherWaysFragmentModule;
import com.galvaro.jufun.di.modules.SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentPresenterFactory;
import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendsByOtherWaysFragment;
import com.galvaro.jufun.view.fragment.SearchFriendsByOtherWaysFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSearchFriendsByOtherWaysFragmentComponent
    implements SearchFriendsByOtherWaysFragmentComponent {
  private MembersInjector<SearchFriendsByOtherWaysFragment>
      searchFriendsByOtherWaysFragmentMembersInjector;

  private Provider<SearchFriendsByOtherWaysFragmentPresenter>
      provideSearchFriendsByOtherWaysFragmentPresenterProvider;

  private DaggerSearchFriendsByOtherWaysFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module's factory is not called yet. DoubleCheck calls it on the first get() and then
    // returns that result every time, giving one presenter per component.
    this.provideSearchFriendsByOtherWaysFragmentPresenterProvider =
        DoubleCheck.provider(
            SearchFriendsByOtherWaysFragmentModule_ProvideSearchFriendsByOtherWaysFragmentPresenterFactory
                .create(builder.searchFriendsByOtherWaysFragmentModule));

    // The injector is given the provider field, so this assignment must come after the one above,
    // or the injector would hold null.
    this.searchFriendsByOtherWaysFragmentMembersInjector =
        SearchFriendsByOtherWaysFragment_MembersInjector.create(
            provideSearchFriendsByOtherWaysFragmentPresenterProvider);
  }

  @Override
  public SearchFriendsByOtherWaysFragment inject(SearchFriendsByOtherWaysFragment fragment) {
    // The injector fills in the fragment's members from the cached provider.
    searchFriendsByOtherWaysFragmentMembersInjector.injectMembers(fragment);
    // Returning the argument lets a caller inject a fragment and use it in the same expression.
    return fragment;
  }

  @Override
  public SearchFriendsByOtherWaysFragmentPresenter presenter() {
    return provideSearchFriendsByOtherWaysFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SearchFriendsByOtherWaysFragmentModule searchFriendsByOtherWaysFragmentModule;

    private Builder() {}

    public SearchFriendsByOtherWaysFragmentComponent build() {
      // Fails early with IllegalStateException when no module was set, and the message names the
      // module class that is missing.
      if (searchFriendsByOtherWaysFragmentModule == null) {
        throw new IllegalStateException(
            SearchFriendsByOtherWaysFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFriendsByOtherWaysFragmentComponent(this);
    }

    public Builder searchFriendsByOtherWaysFragmentModule(
        SearchFriendsByOtherWaysFragmentModule searchFriendsByOtherWaysFragmentModule) {
      // checkNotNull rejects a null module as soon as it is passed. A later call overwrites the
      // earlier module, and the setter returns the builder for chaining.
      this.searchFriendsByOtherWaysFragmentModule =
          Preconditions.checkNotNull(searchFriendsByOtherWaysFragmentModule);
      return this;
    }
  }
}
