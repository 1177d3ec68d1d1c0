/*
 * Gives a WelcomeFragment its WelcomeFragmentPresenter through Dagger. The Builder must have a
 * WelcomeFragmentModule before build() makes the component. Construction runs initialize(), which
 * builds one DoubleCheck provider from the module's presenter factory and then the WelcomeFragment
 * members injector that relies on it. Each component therefore supplies a single presenter to both
 * inject() and presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.WelcomeFragmentModule;
import com.galvaro.jufun.di.modules.WelcomeFragmentModule_ProvideWelcomeFragmentPresenterFactory;
import com.galvaro.jufun.presenter.WelcomeFragmentPresenter;
import com.galvaro.jufun.view.fragment.WelcomeFragment;
import com.galvaro.jufun.view.fragment.WelcomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWelcomeFragmentComponent implements WelcomeFragmentComponent {
  private Provider<WelcomeFragmentPresenter> provideWelcomeFragmentPresenterProvider;

  private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;

  private DaggerWelcomeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck defers creation to the first get() and caches the result, locking only while
    // creating it.
    this.provideWelcomeFragmentPresenterProvider =
        DoubleCheck.provider(
            WelcomeFragmentModule_ProvideWelcomeFragmentPresenterFactory.create(
                builder.welcomeFragmentModule));

    // Must come after the provider assignment, because this call captures that field's value.
    this.welcomeFragmentMembersInjector =
        WelcomeFragment_MembersInjector.create(provideWelcomeFragmentPresenterProvider);
  }

  @Override
  public WelcomeFragment inject(WelcomeFragment welcomeFragment) {
    // Fills the fragment's fields, then returns it so the call can be used inline.
    welcomeFragmentMembersInjector.injectMembers(welcomeFragment);
    return welcomeFragment;
  }

  @Override
  public WelcomeFragmentPresenter presenter() {
    return provideWelcomeFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private WelcomeFragmentModule welcomeFragmentModule;

    private Builder() {}

    public WelcomeFragmentComponent build() {
      // Throws IllegalStateException naming the module class when the setter was skipped.
      if (welcomeFragmentModule == null) {
        throw new IllegalStateException(
            WelcomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeFragmentComponent(this);
    }

    public Builder welcomeFragmentModule(WelcomeFragmentModule welcomeFragmentModule) {
      // A null module throws NullPointerException at once instead of surfacing later in build().
      this.welcomeFragmentModule = Preconditions.checkNotNull(welcomeFragmentModule);
      return this;
    }
  }
}
