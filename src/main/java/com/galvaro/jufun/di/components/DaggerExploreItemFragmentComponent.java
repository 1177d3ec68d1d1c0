/*
 * Connects ExploreItemLayout to an ExploreItemFragmentPresenter built from an
 * ExploreItemFragmentModule. The builder must receive the module before build(). initialize() then
 * memoizes the presenter provider and passes it to the layout's members injector, which inject()
 * applies to a given instance. presenter() returns the very instance the injector uses.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ExploreItemFragmentModule;
import com.galvaro.jufun.di.modules.ExploreItemFragmentModule_ProvideExplorePresenterFactory;
import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;
import com.galvaro.jufun.view.customview.explore.ExploreItemLayout;
import com.galvaro.jufun.view.customview.explore.ExploreItemLayout_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExploreItemFragmentComponent implements ExploreItemFragmentComponent {
  private Provider<ExploreItemFragmentPresenter> provideExplorePresenterProvider;

  private MembersInjector<ExploreItemLayout> exploreItemLayoutMembersInjector;

  private DaggerExploreItemFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory reads builder.exploreItemFragmentModule, which build() has already checked, so
    // no null module reaches it.
    this.provideExplorePresenterProvider =
        DoubleCheck.provider(
            ExploreItemFragmentModule_ProvideExplorePresenterFactory.create(
                builder.exploreItemFragmentModule));

    this.exploreItemLayoutMembersInjector =
        ExploreItemLayout_MembersInjector.create(provideExplorePresenterProvider);
  }

  @Override
  public ExploreItemLayout inject(ExploreItemLayout exploreItemLayout) {
    // Injecting several layouts through one component shares one presenter among them, since the
    // provider is cached.
    exploreItemLayoutMembersInjector.injectMembers(exploreItemLayout);
    return exploreItemLayout;
  }

  @Override
  public ExploreItemFragmentPresenter presenter() {
    return provideExplorePresenterProvider.get();
  }

  public static final class Builder {
    private ExploreItemFragmentModule exploreItemFragmentModule;

    /**
     * Private, so the only way to get a Builder is the static builder() method.
     */
    private Builder() {}

    public ExploreItemFragmentComponent build() {
      if (exploreItemFragmentModule == null) {
        throw new IllegalStateException(
            ExploreItemFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerExploreItemFragmentComponent(this);
    }

    public Builder exploreItemFragmentModule(
        ExploreItemFragmentModule exploreItemFragmentModule) {
      this.exploreItemFragmentModule = Preconditions.checkNotNull(exploreItemFragmentModule);
      return this;
    }
  }
}
