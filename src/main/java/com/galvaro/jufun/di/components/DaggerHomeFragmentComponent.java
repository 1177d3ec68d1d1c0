/*
 * Implements HomeFragmentComponent by supplying a HomeFragment with a HomeFragmentPresenter from
 * HomeFragmentModule. The Builder enforces that the module is present before the component exists.
 * initialize wraps the module's factory in DoubleCheck, matching the per-fragment scope declared
 * on the interface, and builds the fragment injector from that provider. inject() and presenter()
 * then share the one cached presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.HomeFragmentModule;
import com.galvaro.jufun.di.modules.HomeFragmentModule_ProvideHomeFragmentPresenterFactory;
import com.galvaro.jufun.presenter.HomeFragmentPresenter;
import com.galvaro.jufun.view.fragment.HomeFragment;
import com.galvaro.jufun.view.fragment.HomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private Provider<HomeFragmentPresenter> provideHomeFragmentPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Caching the presenter here gives one presenter per component instance, not one per call, as
    // the per-fragment scope requires.
    this.provideHomeFragmentPresenterProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideHomeFragmentPresenterFactory.create(
                builder.homeFragmentModule));

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(provideHomeFragmentPresenterProvider);
  }

  @Override
  public HomeFragment inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
    return homeFragment;
  }

  @Override
  public HomeFragmentPresenter presenter() {
    return provideHomeFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private Builder() {}

    /**
     * Without a module there is no way to create the presenter factory, so build() throws
     * IllegalStateException at once instead of producing a half-wired component.
     */
    public HomeFragmentComponent build() {
      if (homeFragmentModule == null) {
        throw new IllegalStateException(
            HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }
  }
}
