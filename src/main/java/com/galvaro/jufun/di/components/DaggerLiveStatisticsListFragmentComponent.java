/*
 * Assembles injection for a LiveStatisticsListFragment around a single LiveStatisticsListPresenter
 * taken from a LiveStatisticsListFragmentModule. The required call order is builder(), then the
 * module setter, then build(). build() refuses to continue without a module, and the private
 * constructor hands the builder to initialize. There the presenter factory is wrapped so it yields
 * one cached presenter, and the members injector is created on top of that provider.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveStatisticsListFragmentModule;
import com.galvaro.jufun.di.modules.LiveStatisticsListFragmentModule_ProvideInvitePresenterFactory;
import com.galvaro.jufun.presenter.LiveStatisticsListPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsListFragment;
import com.galvaro.jufun.view.fragment.LiveStatisticsListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveStatisticsListFragmentComponent implements LiveStatisticsListFragmentComponent{
  private MembersInjector<LiveStatisticsListFragment> liveStatisticsListFragmentMembersInjector;

  private Provider<LiveStatisticsListPresenter> provideInvitePresenterProvider;

  private DaggerLiveStatisticsListFragmentComponent(Builder builder) {
    // Only evaluated when Java assertions are enabled; build() passes this, so it does not fail on
    // that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideInvitePresenterProvider =
        DoubleCheck.provider(
            LiveStatisticsListFragmentModule_ProvideInvitePresenterFactory.create(
                builder.liveStatisticsListFragmentModule));

    // Depends on the provider assigned just above, so the two assignments must keep this order.
    this.liveStatisticsListFragmentMembersInjector =
        LiveStatisticsListFragment_MembersInjector.create(provideInvitePresenterProvider);
  }

  @Override
  public LiveStatisticsListFragment inject(LiveStatisticsListFragment inviteFragment) {
    liveStatisticsListFragmentMembersInjector.injectMembers(inviteFragment);
    return inviteFragment;
  }

  @Override
  public LiveStatisticsListPresenter presenter() {
    // Returns the cached presenter, creating it through the module on the first call from either
    // this method or inject.
    return provideInvitePresenterProvider.get();
  }

  public static final class Builder {
    private LiveStatisticsListFragmentModule liveStatisticsListFragmentModule;

    private Builder() {}

    public LiveStatisticsListFragmentComponent build() {
      if (liveStatisticsListFragmentModule == null) {
        throw new IllegalStateException(
            LiveStatisticsListFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveStatisticsListFragmentComponent(this);
    }

    public Builder liveStatisticsListFragmentModule(
        LiveStatisticsListFragmentModule liveStatisticsListFragmentModule) {
      // A null argument throws NullPointerException here instead of being stored.
      this.liveStatisticsListFragmentModule = Preconditions.checkNotNull(liveStatisticsListFragmentModule);
      return this;
    }
  }
}
