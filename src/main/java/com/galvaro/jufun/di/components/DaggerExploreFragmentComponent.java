/*
 * Supplies ExploreFragment with its ExploreFragmentPresenter through an ExploreFragmentModule
 * passed in via Builder. The presenter provider is created first and cached, then handed to the
 * fragment's members injector; inject() uses that injector and presenter() reads the provider
 * directly.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ExploreFragmentModule;
import com.galvaro.jufun.di.modules.ExploreFragmentModule_ProvideExplorePresenterFactory;
import com.galvaro.jufun.presenter.ExploreFragmentPresenter;
import com.galvaro.jufun.view.fragment.ExploreFragment;
import com.galvaro.jufun.view.fragment.ExploreFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExploreFragmentComponent implements ExploreFragmentComponent {
  /**
   * One presenter per component instance: the first get() asks the module's factory and later
   * calls reuse the stored result.
   */
  private Provider<ExploreFragmentPresenter> provideExplorePresenterProvider;

  private MembersInjector<ExploreFragment> exploreFragmentMembersInjector;

  private DaggerExploreFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideExplorePresenterProvider =
        DoubleCheck.provider(
            ExploreFragmentModule_ProvideExplorePresenterFactory.create(
                builder.exploreFragmentModule));

    this.exploreFragmentMembersInjector =
        ExploreFragment_MembersInjector.create(provideExplorePresenterProvider);
  }

  @Override
  public ExploreFragment inject(ExploreFragment exploreFragment) {
    // Fills the injection points of exploreFragment in place from provideExplorePresenterProvider;
    // calling it on several fragments gives them all the same presenter.
    exploreFragmentMembersInjector.injectMembers(exploreFragment);
    return exploreFragment;
  }

  @Override
  public ExploreFragmentPresenter presenter() {
    return provideExplorePresenterProvider.get();
  }

  public static final class Builder {
    private ExploreFragmentModule exploreFragmentModule;

    private Builder() {}

    public ExploreFragmentComponent build() {
      // build() may be called more than once; each call makes a separate component with its own
      // presenter cache but the same module object.
      if (exploreFragmentModule == null) {
        throw new IllegalStateException(
            ExploreFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerExploreFragmentComponent(this);
    }

    public Builder exploreFragmentModule(ExploreFragmentModule exploreFragmentModule) {
      this.exploreFragmentModule = Preconditions.checkNotNull(exploreFragmentModule);
      return this;
    }
  }
}
