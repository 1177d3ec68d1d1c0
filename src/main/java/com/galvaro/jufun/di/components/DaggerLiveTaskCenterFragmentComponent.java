/*
 * Supplies a LiveTaskCenterFragment with a LiveTaskCenterPresenter drawn from a
 * LiveTaskCenterFragmentModule. Callers go through builder(), the module setter, then build(). The
 * constructor then calls initialize, which caches the module's presenter factory behind
 * DoubleCheck and builds the fragment's members injector over that cache. The provider is the only
 * state shared between inject and presenter, so both see the same presenter for this component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveTaskCenterFragmentModule;
import com.galvaro.jufun.di.modules.LiveTaskCenterFragmentModule_LiveTaskCenterPresenterFactory;
import com.galvaro.jufun.presenter.LiveTaskCenterPresenter;
import com.galvaro.jufun.view.fragment.LiveTaskCenterFragment;
import com.galvaro.jufun.view.fragment.LiveTaskCenterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveTaskCenterFragmentComponent implements LiveTaskCenterFragmentComponent{
  private MembersInjector<LiveTaskCenterFragment> liveTaskCenterFragmentMembersInjector;

  /**
   * Lazily filled: the module's presenter method runs on the first get(), not during initialize.
   */
  private Provider<LiveTaskCenterPresenter> liveTaskCenterPresenterProvider;

  private DaggerLiveTaskCenterFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.liveTaskCenterPresenterProvider =
        DoubleCheck.provider(
            LiveTaskCenterFragmentModule_LiveTaskCenterPresenterFactory.create(
                builder.liveTaskCenterFragmentModule));

    this.liveTaskCenterFragmentMembersInjector =
        LiveTaskCenterFragment_MembersInjector.create(liveTaskCenterPresenterProvider);
  }

  @Override
  public LiveTaskCenterFragment inject(LiveTaskCenterFragment liveTaskCenterFragment) {
    // Sets the fragment's members from the cached provider and returns that same fragment object.
    liveTaskCenterFragmentMembersInjector.injectMembers(liveTaskCenterFragment);
    return liveTaskCenterFragment;
  }

  @Override
  public LiveTaskCenterPresenter presenter() {
    return liveTaskCenterPresenterProvider.get();
  }

  public static final class Builder {
    private LiveTaskCenterFragmentModule liveTaskCenterFragmentModule;

    private Builder() {}

    public LiveTaskCenterFragmentComponent build() {
      // Guards against calling build() before the module setter; the message is the module's
      // canonical name plus " must be set".
      if (liveTaskCenterFragmentModule == null) {
        throw new IllegalStateException(
            LiveTaskCenterFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveTaskCenterFragmentComponent(this);
    }

    public Builder liveTaskCenterFragmentModule(
        LiveTaskCenterFragmentModule liveTaskCenterFragmentModule) {
      this.liveTaskCenterFragmentModule = Preconditions.checkNotNull(liveTaskCenterFragmentModule);
      return this;
    }
  }
}
