/*
 * Creates the dependency component that supplies a LiveStatisticsFragment with its
 * LiveStatisticsPresenter. A caller gets a Builder through builder(), sets the
 * LiveStatisticsFragmentModule, and calls build(). Construction then wires the module's presenter
 * factory into a once-only provider and feeds that provider to the fragment's members injector.
 * Calling presenter() after inject() yields the same presenter the injector draws from, since both
 * go through one provider.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveStatisticsFragmentModule;
import com.galvaro.jufun.di.modules.LiveStatisticsFragmentModule_ProvideInvitePresenterFactory;
import com.galvaro.jufun.presenter.LiveStatisticsPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsFragment;
import com.galvaro.jufun.view.fragment.LiveStatisticsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveStatisticsFragmentComponent implements LiveStatisticsFragmentComponent{
  private MembersInjector<LiveStatisticsFragment> liveStatisticsFragmentMembersInjector;

  /**
   * Shared by inject and presenter; a second component gets its own presenter, since the cache
   * lives per instance.
   */
  private Provider<LiveStatisticsPresenter> provideInvitePresenterProvider;

  private DaggerLiveStatisticsFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory is not invoked here; the module's provide method first runs on the first get().
    this.provideInvitePresenterProvider =
        DoubleCheck.provider(
            LiveStatisticsFragmentModule_ProvideInvitePresenterFactory.create(
                builder.liveStatisticsFragmentModule));

    this.liveStatisticsFragmentMembersInjector =
        LiveStatisticsFragment_MembersInjector.create(provideInvitePresenterProvider);
  }

  @Override
  public LiveStatisticsFragment inject(LiveStatisticsFragment inviteFragment) {
    liveStatisticsFragmentMembersInjector.injectMembers(inviteFragment);
    return inviteFragment;
  }

  @Override
  public LiveStatisticsPresenter presenter() {
    return provideInvitePresenterProvider.get();
  }

  public static final class Builder {
    private LiveStatisticsFragmentModule liveStatisticsFragmentModule;

    private Builder() {}

    public LiveStatisticsFragmentComponent build() {
      // Fails fast with IllegalStateException naming the module class when the setter was skipped.
      if (liveStatisticsFragmentModule == null) {
        throw new IllegalStateException(
            LiveStatisticsFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveStatisticsFragmentComponent(this);
    }

    public Builder liveStatisticsFragmentModule(
        LiveStatisticsFragmentModule liveStatisticsFragmentModule) {
      this.liveStatisticsFragmentModule = Preconditions.checkNotNull(liveStatisticsFragmentModule);
      return this;
    }
  }
}
