/*
 * Builds the dependencies of a SearchFriendFragment from a SearchFriendFragmentModule. Callers go
 * through builder(), set the module, and call build(), which fails if the module is missing. The
 * constructor then runs initialize, which wraps the module's presenter factory in a cache and
 * creates a members injector around it. inject() and presenter() therefore hand out one shared
 * SearchFriendFragmentPresenter for each component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SearchFriendFragmentModule;
import com.galvaro.jufun.di.modules.SearchFriendFragmentModule_ProvideSearchFriendFragmentPresenterFactory;
import com.galvaro.jufun.presenter.SearchFriendFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendFragment;
import com.galvaro.jufun.view.fragment.SearchFriendFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSearchFriendFragmentComponent implements SearchFriendFragmentComponent {
  private MembersInjector<SearchFriendFragment> searchFriendFragmentMembersInjector;

  private Provider<SearchFriendFragmentPresenter> provideSearchFriendFragmentPresenterProvider;

  private DaggerSearchFriendFragmentComponent(Builder builder) {
    // The assert only runs when the JVM has assertions enabled. build() always passes its own
    // builder, so the check holds on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes this provider create the presenter once, on the first get(), and return
    // the cached instance after that. A separate component instance keeps its own cache.
    this.provideSearchFriendFragmentPresenterProvider =
        DoubleCheck.provider(
            SearchFriendFragmentModule_ProvideSearchFriendFragmentPresenterFactory.create(
                builder.searchFriendFragmentModule));

    // This assignment relies on the provider field set above, because the injector captures that
    // field's value when it is created.
    this.searchFriendFragmentMembersInjector =
        SearchFriendFragment_MembersInjector.create(provideSearchFriendFragmentPresenterProvider);
  }

  @Override
  public SearchFriendFragment inject(SearchFriendFragment fragment) {
    searchFriendFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public SearchFriendFragmentPresenter presenter() {
    return provideSearchFriendFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SearchFriendFragmentModule searchFriendFragmentModule;

    private Builder() {}

    public SearchFriendFragmentComponent build() {
      // A module that was never set shows up here as an IllegalStateException naming
      // SearchFriendFragmentModule.
      if (searchFriendFragmentModule == null) {
        throw new IllegalStateException(
            SearchFriendFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFriendFragmentComponent(this);
    }

    public Builder searchFriendFragmentModule(
        SearchFriendFragmentModule searchFriendFragmentModule) {
      // checkNotNull throws right away on null, so the module field is only ever null when the
      // setter was never called.
      this.searchFriendFragmentModule = Preconditions.checkNotNull(searchFriendFragmentModule);
      return this;
    }
  }
}
