/*
 * Wires a LiveStorySettingFragment to its LiveStorySettingPresenter using a
 * LiveStorySettingFragmentModule that the caller supplies through the Builder. Construction runs
 * initialize once. That step produces a memoizing presenter provider from the module's factory,
 * then a members injector that reads from it. Anything obtained from inject or presenter on the
 * same component therefore refers to one presenter, built on first demand.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveStorySettingFragmentModule;
import com.galvaro.jufun.di.modules.LiveStorySettingFragmentModule_ProvideInvitePresenterFactory;
import com.galvaro.jufun.presenter.LiveStorySettingPresenter;
import com.galvaro.jufun.view.fragment.LiveStorySettingFragment;
import com.galvaro.jufun.view.fragment.LiveStorySettingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveStorySettingComponent implements LiveStorySettingComponent{
  private MembersInjector<LiveStorySettingFragment> liveStorySettingFragmentMembersInjector;

  /**
   * Created in initialize and not reassigned afterwards; DoubleCheck keeps the first presenter it
   * gets from the factory.
   */
  private Provider<LiveStorySettingPresenter> provideInvitePresenterProvider;

  private DaggerLiveStorySettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideInvitePresenterProvider =
        DoubleCheck.provider(
            LiveStorySettingFragmentModule_ProvideInvitePresenterFactory.create(
                builder.liveStorySettingFragmentModule));

    // Must follow the provider assignment, since create captures the provider value passed at this
    // moment.
    this.liveStorySettingFragmentMembersInjector =
    LiveStorySettingFragment_MembersInjector.create(provideInvitePresenterProvider);
  }

  @Override
  public LiveStorySettingFragment inject(LiveStorySettingFragment inviteFragment) {
    liveStorySettingFragmentMembersInjector.injectMembers(inviteFragment);
    return inviteFragment;
  }

  @Override
  public LiveStorySettingPresenter presenter() {
    return provideInvitePresenterProvider.get();
  }

  public static final class Builder {
    private LiveStorySettingFragmentModule liveStorySettingFragmentModule;

    private Builder() {}

    public LiveStorySettingComponent build() {
      // build() can be called more than once; each call yields a separate component with its own
      // presenter cache.
      if (liveStorySettingFragmentModule == null) {
        throw new IllegalStateException(
            LiveStorySettingFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveStorySettingComponent(this);
    }

    public Builder liveStorySettingFragmentModule(
        LiveStorySettingFragmentModule liveStorySettingFragmentModule) {
      this.liveStorySettingFragmentModule = Preconditions.checkNotNull(liveStorySettingFragmentModule);
      return this;
    }
  }
}
