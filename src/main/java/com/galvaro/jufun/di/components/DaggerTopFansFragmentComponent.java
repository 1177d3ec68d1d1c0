/*
 * Provides a TopFansFragment with a TopFansFragmentPresenter using Dagger. The private Builder
 * must receive a TopFansFragmentModule before build() creates the component. During construction,
 * initialize() wraps the module's presenter factory in DoubleCheck and creates the fragment's
 * members injector on top of it. Injection and presenter() therefore share one lazily created
 * presenter for the lifetime of each component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.TopFansFragmentModule;
import com.galvaro.jufun.di.modules.TopFansFragmentModule_ProvideTopFansFragmentPresenterFactory;
import com.galvaro.jufun.presenter.TopFansFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopFansFragment;
import com.galvaro.jufun.view.fragment.TopFansFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopFansFragmentComponent implements TopFansFragmentComponent {
  private Provider<TopFansFragmentPresenter> provideTopFansFragmentPresenterProvider;

  private MembersInjector<TopFansFragment> topFansFragmentMembersInjector;

  private DaggerTopFansFragmentComponent(Builder builder) {
    // Reached only through build(), which passes its own non-null reference. The assert is skipped
    // unless assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter is created lazily on the first get(), then cached. Concurrent first calls are
    // serialized by DoubleCheck's lock.
    this.provideTopFansFragmentPresenterProvider =
        DoubleCheck.provider(
            TopFansFragmentModule_ProvideTopFansFragmentPresenterFactory.create(
                builder.topFansFragmentModule));

    // Depends on the provider assigned above, so these two assignments cannot be swapped.
    this.topFansFragmentMembersInjector =
        TopFansFragment_MembersInjector.create(provideTopFansFragmentPresenterProvider);
  }

  @Override
  public TopFansFragment inject(TopFansFragment topFansFragment) {
    // The fragment is returned unchanged apart from its injected fields.
    topFansFragmentMembersInjector.injectMembers(topFansFragment);
    return topFansFragment;
  }

  @Override
  public TopFansFragmentPresenter presenter() {
    return provideTopFansFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private TopFansFragmentModule topFansFragmentModule;

    private Builder() {}

    public TopFansFragmentComponent build() {
      // Fails fast with IllegalStateException instead of deferring a null module to the factory.
      if (topFansFragmentModule == null) {
        throw new IllegalStateException(
            TopFansFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopFansFragmentComponent(this);
    }

    public Builder topFansFragmentModule(TopFansFragmentModule topFansFragmentModule) {
      this.topFansFragmentModule = Preconditions.checkNotNull(topFansFragmentModule);
      return this;
    }
  }
}
