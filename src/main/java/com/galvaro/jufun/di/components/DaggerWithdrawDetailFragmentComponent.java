/*
 * Supplies a WithdrawDetailFragment with a WithdrawDetailFragmentPresenter via Dagger. Callers set
 * a WithdrawDetailFragmentModule on the Builder, and build() throws IllegalStateException if it is
 * absent. The constructor then runs initialize(), which wraps the module's factory in DoubleCheck
 * to form one cached provider. It also creates the fragment's members injector from that provider.
 * Within one component, inject() and presenter() therefore work with the same presenter instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.WithdrawDetailFragmentModule;
import com.galvaro.jufun.di.modules.WithdrawDetailFragmentModule_ProvidePresenterFactory;
import com.galvaro.jufun.presenter.WithdrawDetailFragmentPresenter;
import com.galvaro.jufun.view.fragment.WithdrawDetailFragment;
import com.galvaro.jufun.view.fragment.WithdrawDetailFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailFragmentComponent
    implements WithdrawDetailFragmentComponent {
  /**
   * Caches the presenter after the first get(), so each component hands out one instance.
   */
  private Provider<WithdrawDetailFragmentPresenter> providePresenterProvider;

  private MembersInjector<WithdrawDetailFragment> withdrawDetailFragmentMembersInjector;

  private DaggerWithdrawDetailFragmentComponent(Builder builder) {
    // Only build() reaches this constructor, with a non-null builder. The assert is inert unless
    // assertions are on.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory captures the module from the builder. build() guarantees that module is
    // non-null.
    this.providePresenterProvider =
        DoubleCheck.provider(
            WithdrawDetailFragmentModule_ProvidePresenterFactory.create(
                builder.withdrawDetailFragmentModule));

    // Assigned second because it needs the provider field initialized above.
    this.withdrawDetailFragmentMembersInjector =
        WithdrawDetailFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public WithdrawDetailFragment inject(WithdrawDetailFragment withdrawDetailFragment) {
    withdrawDetailFragmentMembersInjector.injectMembers(withdrawDetailFragment);
    return withdrawDetailFragment;
  }

  @Override
  public WithdrawDetailFragmentPresenter presenter() {
    // Returns the cached presenter, creating it on the first call if no injection has happened
    // yet.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private WithdrawDetailFragmentModule withdrawDetailFragmentModule;

    private Builder() {}

    public WithdrawDetailFragmentComponent build() {
      if (withdrawDetailFragmentModule == null) {
        throw new IllegalStateException(
            WithdrawDetailFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailFragmentComponent(this);
    }

    public Builder withdrawDetailFragmentModule(
        WithdrawDetailFragmentModule withdrawDetailFragmentModule) {
      // Rejects null with NullPointerException and returns this builder for chaining.
      this.withdrawDetailFragmentModule = Preconditions.checkNotNull(withdrawDetailFragmentModule);
      return this;
    }
  }
}
