/*
 * Provides a SearchFriendsNearbyFragment with a SearchFriendsNearbyPresenter from a
 * SearchFriendsNearbyFragmentModule. The caller sets the module on the nested Builder, and build()
 * stops if it is missing, otherwise it constructs the component, whose constructor runs
 * initialize. initialize creates a single caching presenter provider and a members injector that
 * uses it. As a result, presenter() and every fragment passed to inject() share one presenter per
 * component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SearchFriendsNearbyFragmentModule;
import com.galvaro.jufun.di.modules.SearchFriendsNearbyFragmentModule_ProvidePresenterFactory;
import com.galvaro.jufun.presenter.SearchFriendsNearbyPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendsNearbyFragment;
import com.galvaro.jufun.view.fragment.SearchFriendsNearbyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSearchFriendsNearbyFragmentComponent
    implements SearchFriendsNearbyFragmentComponent {
  private MembersInjector<SearchFriendsNearbyFragment> searchFriendsNearbyFragmentMembersInjector;

  /**
   * This holds the DoubleCheck-wrapped factory that is set in initialize. It is the only source of
   * the presenter, both for presenter() and for the members injector.
   */
  private Provider<SearchFriendsNearbyPresenter> providePresenterProvider;

  private DaggerSearchFriendsNearbyFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping the factory in DoubleCheck means the module is asked for a presenter once, on the
    // first get(), and that object is returned after that.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SearchFriendsNearbyFragmentModule_ProvidePresenterFactory.create(
                builder.searchFriendsNearbyFragmentModule));

    // Must run after the provider assignment, because the injector is created from the provider
    // field as it is at that moment.
    this.searchFriendsNearbyFragmentMembersInjector =
        SearchFriendsNearbyFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public SearchFriendsNearbyFragment inject(SearchFriendsNearbyFragment friendsNearbyFragment) {
    searchFriendsNearbyFragmentMembersInjector.injectMembers(friendsNearbyFragment);
    // The same fragment is returned, so injecting and using it can happen in one step.
    return friendsNearbyFragment;
  }

  @Override
  public SearchFriendsNearbyPresenter presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private SearchFriendsNearbyFragmentModule searchFriendsNearbyFragmentModule;

    private Builder() {}

    public SearchFriendsNearbyFragmentComponent build() {
      // Without a module there is nothing to make the presenter from, so build() throws
      // IllegalStateException naming the module class.
      if (searchFriendsNearbyFragmentModule == null) {
        throw new IllegalStateException(
            SearchFriendsNearbyFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFriendsNearbyFragmentComponent(this);
    }

    public Builder searchFriendsNearbyFragmentModule(
        SearchFriendsNearbyFragmentModule searchFriendsNearbyFragmentModule) {
      // A null module fails at once in checkNotNull, not later in build(). Calling the setter
      // again replaces the stored module.
      this.searchFriendsNearbyFragmentModule =
          Preconditions.checkNotNull(searchFriendsNearbyFragmentModule);
      return this;
    }
  }
}
