/*
 * Provides one LiveShareFragmentPresenter, made by a LiveShareFragmentModule, to a
 * LiveShareFragment through field injection and to presenter() callers. The Builder must receive
 * the module before build(); initialize() then makes a caching provider over the module's factory
 * and a members injector that draws from that provider, so both paths see the same presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveShareFragmentModule;
import com.galvaro.jufun.di.modules.LiveShareFragmentModule_ProvidePresenterFactory;
import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveShareFragment;
import com.galvaro.jufun.view.fragment.LiveShareFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveShareFragmentComponent implements LiveShareFragmentComponent{
  /**
   * Wrapped in DoubleCheck, this calls the module factory only on the first get() and then returns
   * the stored presenter.
   */
  private Provider<LiveShareFragmentPresenter> providePresenterProvider;

  private MembersInjector<LiveShareFragment> liveShareFragmentMembersInjector;

  private DaggerLiveShareFragmentComponent(Builder builder) {
    assert builder != null;
    // This check runs only when assertions are enabled, and build() always supplies this.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.providePresenterProvider =
        DoubleCheck.provider(
            LiveShareFragmentModule_ProvidePresenterFactory.create(builder.liveShareFragmentModule));

    // This must be assigned after the provider, because it captures that provider's value at
    // creation.
    this.liveShareFragmentMembersInjector =
        LiveShareFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public LiveShareFragment inject(LiveShareFragment liveShareFragment) {
    // The fragment's injected fields receive the cached presenter, and the same reference is
    // returned.
    liveShareFragmentMembersInjector.injectMembers(liveShareFragment);
    return liveShareFragment;
  }

  @Override
  public LiveShareFragmentPresenter presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private LiveShareFragmentModule liveShareFragmentModule;

    private Builder() {}

    public LiveShareFragmentComponent build() {
      // An unset module stops build() with IllegalStateException before any component is
      // constructed.
      if (liveShareFragmentModule == null) {
        throw new IllegalStateException(
            LiveShareFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveShareFragmentComponent(this);
    }

    public Builder liveShareFragmentModule(LiveShareFragmentModule liveShareFragmentModule) {
      this.liveShareFragmentModule = Preconditions.checkNotNull(liveShareFragmentModule);
      return this;
    }
  }
}
