/*
 * Builds the object graph for a LiveStatisticsDetailFragment from a module the caller must supply.
 * Builder.build() checks the module, the constructor runs initialize, and initialize wraps the
 * module's presenter factory in a caching provider that the fragment's members injector then uses.
 * inject and presenter both read that one provider, so one component hands out a single presenter
 * instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveStatisticsDetailFragmentModule;
import com.galvaro.jufun.di.modules.LiveStatisticsDetailFragmentModule_ProvideInvitePresenterFactory;
import com.galvaro.jufun.presenter.LiveStatisticsDetailPresenter;
import com.galvaro.jufun.view.fragment.LiveStatisticsDetailFragment;
import com.galvaro.jufun.view.fragment.LiveStatisticsDetailFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveStatisticsDetailFragmentComponent implements LiveStatisticsDetailFragmentComponent{
  private MembersInjector<LiveStatisticsDetailFragment> liveStatisticsDetailFragmentMembersInjector;

  /**
   * DoubleCheck caches: the factory runs on the first get() only, and every later get() returns
   * that same presenter.
   */
  private Provider<LiveStatisticsDetailPresenter> provideInvitePresenterProvider;

  private DaggerLiveStatisticsDetailFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built before the injector below, which captures this provider; reversing the two steps would
    // pass it null.
    this.provideInvitePresenterProvider =
        DoubleCheck.provider(
            LiveStatisticsDetailFragmentModule_ProvideInvitePresenterFactory.create(
                builder.liveStatisticsDetailFragmentModule));

    this.liveStatisticsDetailFragmentMembersInjector =
        LiveStatisticsDetailFragment_MembersInjector.create(provideInvitePresenterProvider);
  }

  @Override
  public LiveStatisticsDetailFragment inject(LiveStatisticsDetailFragment inviteFragment) {
    // Returns the same fragment it was given, now holding members drawn from the shared provider.
    liveStatisticsDetailFragmentMembersInjector.injectMembers(inviteFragment);
    return inviteFragment;
  }

  @Override
  public LiveStatisticsDetailPresenter presenter() {
    return provideInvitePresenterProvider.get();
  }

  public static final class Builder {
    private LiveStatisticsDetailFragmentModule liveStatisticsDetailFragmentModule;

    private Builder() {}

    public LiveStatisticsDetailFragmentComponent build() {
      if (liveStatisticsDetailFragmentModule == null) {
        throw new IllegalStateException(
            LiveStatisticsDetailFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveStatisticsDetailFragmentComponent(this);
    }

    public Builder liveStatisticsDetailFragmentModule(
        LiveStatisticsDetailFragmentModule liveStatisticsDetailFragmentModule) {
      // Rejects null with NullPointerException, so the null check in build() only catches a setter
      // that was never called.
      this.liveStatisticsDetailFragmentModule = Preconditions.checkNotNull(liveStatisticsDetailFragmentModule);
      return this;
    }
  }
}
