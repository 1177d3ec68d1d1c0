/*
 * Supplies a SplashFragment with its SplashFragmentPresenter through Dagger. A caller gets a
 * Builder, sets a SplashFragmentModule and calls build(). The constructor then runs initialize(),
 * which wraps the module's presenter factory in a caching provider and passes that provider to the
 * fragment's members injector. From then on, inject() and presenter() both draw on that one
 * provider.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SplashFragmentModule;
import com.galvaro.jufun.di.modules.SplashFragmentModule_ProvideSplashFragmentPresenterFactory;
import com.galvaro.jufun.presenter.SplashFragmentPresenter;
import com.galvaro.jufun.view.fragment.SplashFragment;
import com.galvaro.jufun.view.fragment.SplashFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashFragmentComponent implements SplashFragmentComponent {
  private Provider<SplashFragmentPresenter> provideSplashFragmentPresenterProvider;

  private MembersInjector<SplashFragment> splashFragmentMembersInjector;

  private DaggerSplashFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck builds the presenter on the first get() and returns that same instance on every
    // later call, locking only around the first creation.
    this.provideSplashFragmentPresenterProvider =
        DoubleCheck.provider(
            SplashFragmentModule_ProvideSplashFragmentPresenterFactory.create(
                builder.splashFragmentModule));

    // Must follow the provider assignment, because the injector is created from that field and
    // would otherwise receive null.
    this.splashFragmentMembersInjector =
        SplashFragment_MembersInjector.create(provideSplashFragmentPresenterProvider);
  }

  @Override
  public SplashFragment inject(SplashFragment splashFragment) {
    splashFragmentMembersInjector.injectMembers(splashFragment);
    return splashFragment;
  }

  @Override
  public SplashFragmentPresenter presenter() {
    return provideSplashFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SplashFragmentModule splashFragmentModule;

    private Builder() {}

    public SplashFragmentComponent build() {
      // The check sits in build() rather than the setter, so a component can never exist without a
      // module. Each build() call yields a separate component with its own cached presenter.
      if (splashFragmentModule == null) {
        throw new IllegalStateException(
            SplashFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashFragmentComponent(this);
    }

    public Builder splashFragmentModule(SplashFragmentModule splashFragmentModule) {
      // checkNotNull throws NullPointerException on null, so this field is either unset or
      // non-null.
      this.splashFragmentModule = Preconditions.checkNotNull(splashFragmentModule);
      return this;
    }
  }
}
