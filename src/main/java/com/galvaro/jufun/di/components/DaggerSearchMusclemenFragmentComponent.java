/*
 * Builds the dependencies of a SearchMusclemenFragment from a SearchMusclemenFragmentModule. The
 * nested Builder has to receive the module before build(), which otherwise throws. Once built, the
 * component has a presenter provider that creates its SearchMusclemenFragmentPresenter once and
 * caches it, plus a members injector built on that provider. Both inject() and presenter() go
 * through this provider, so they return or inject the same presenter for each component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SearchMusclemenFragmentModule;
import com.galvaro.jufun.di.modules.SearchMusclemenFragmentModule_ProvideSearchMusclemenFragmentPresenterFactory;
import com.galvaro.jufun.presenter.SearchMusclemenFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchMusclemenFragment;
import com.galvaro.jufun.view.fragment.SearchMusclemenFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSearchMusclemenFragmentComponent
    implements SearchMusclemenFragmentComponent {
  private MembersInjector<SearchMusclemenFragment> searchMusclemenFragmentMembersInjector;

  /**
   * Set once in initialize and never changed afterwards. It supplies the presenter both to callers
   * of presenter() and to the members injector.
   */
  private Provider<SearchMusclemenFragmentPresenter> provideSearchMusclemenFragmentPresenterProvider;

  private DaggerSearchMusclemenFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping the factory in DoubleCheck delays the module call until the first get() and caches
    // the result, so a second call returns the same object.
    this.provideSearchMusclemenFragmentPresenterProvider =
        DoubleCheck.provider(
            SearchMusclemenFragmentModule_ProvideSearchMusclemenFragmentPresenterFactory.create(
                builder.searchMusclemenFragmentModule));

    // This relies on the provider field above already being set, so the two steps in initialize
    // cannot be swapped.
    this.searchMusclemenFragmentMembersInjector =
        SearchMusclemenFragment_MembersInjector.create(
            provideSearchMusclemenFragmentPresenterProvider);
  }

  @Override
  public SearchMusclemenFragment inject(SearchMusclemenFragment fragment) {
    // Fills the fragment's members using the cached presenter provider.
    searchMusclemenFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public SearchMusclemenFragmentPresenter presenter() {
    return provideSearchMusclemenFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SearchMusclemenFragmentModule searchMusclemenFragmentModule;

    private Builder() {}

    public SearchMusclemenFragmentComponent build() {
      // Stops here with an IllegalStateException naming SearchMusclemenFragmentModule when no
      // module was set.
      if (searchMusclemenFragmentModule == null) {
        throw new IllegalStateException(
            SearchMusclemenFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchMusclemenFragmentComponent(this);
    }

    public Builder searchMusclemenFragmentModule(
        SearchMusclemenFragmentModule searchMusclemenFragmentModule) {
      // checkNotNull rejects null immediately. The method returns the builder for chaining, and
      // calling it again replaces the earlier module.
      this.searchMusclemenFragmentModule = Preconditions.checkNotNull(searchMusclemenFragmentModule);
      return this;
    }
  }
}
