/*
 * Provides a RecommendFragmentPresenter, built from RecommendFragmentModule, to RecommendFragment
 * by field injection and to other callers through presenter(). The Builder must receive the module
 * before build(). initialize then creates the cached provider and the injector that uses it, so
 * both entry points share one presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.RecommendFragmentModule;
import com.galvaro.jufun.di.modules.RecommendFragmentModule_ProvideRecommendFragmentPresenterFactory;
import com.galvaro.jufun.presenter.RecommendFragmentPresenter;
import com.galvaro.jufun.view.fragment.RecommendFragment;
import com.galvaro.jufun.view.fragment.RecommendFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecommendFragmentComponent implements RecommendFragmentComponent {
  private Provider<RecommendFragmentPresenter> provideRecommendFragmentPresenterProvider;

  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  private DaggerRecommendFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wrapping the factory in DoubleCheck means the presenter is made on first request and reused
    // by every later inject or presenter call on this component.
    this.provideRecommendFragmentPresenterProvider =
        DoubleCheck.provider(
            RecommendFragmentModule_ProvideRecommendFragmentPresenterFactory.create(
                builder.recommendFragmentModule));

    this.recommendFragmentMembersInjector =
        RecommendFragment_MembersInjector.create(provideRecommendFragmentPresenterProvider);
  }

  @Override
  public RecommendFragment inject(RecommendFragment loginActivity) {
    // Sets the fragment's injected fields in place and returns the same instance.
    recommendFragmentMembersInjector.injectMembers(loginActivity);
    return loginActivity;
  }

  @Override
  public RecommendFragmentPresenter presenter() {
    return provideRecommendFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private RecommendFragmentModule recommendFragmentModule;

    private Builder() {}

    public RecommendFragmentComponent build() {
      if (recommendFragmentModule == null) {
        throw new IllegalStateException(RecommendFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecommendFragmentComponent(this);
    }

    public Builder recommendFragmentModule(RecommendFragmentModule recommendFragmentModule) {
      // checkNotNull turns a null argument into an immediate NullPointerException, so the failure
      // shows at this call and not later in build().
      this.recommendFragmentModule = Preconditions.checkNotNull(recommendFragmentModule);
      return this;
    }
  }
}
