/*
 * Creates the injection component for a LiveThemeFragment, backed by one LiveThemePresenter from a
 * LiveThemeFragmentModule. The Builder collects the module and build() verifies it. initialize
 * then wraps the module's factory in a caching provider before giving that provider to the
 * fragment's members injector. presenter() and inject() both use that provider, so they agree on a
 * single presenter instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveThemeFragmentModule;
import com.galvaro.jufun.di.modules.LiveThemeFragmentModule_LiveThemePresenterFactory;
import com.galvaro.jufun.presenter.LiveThemePresenter;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;
import com.galvaro.jufun.view.fragment.LiveThemeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveThemeFragmentComponent implements LiveThemeFragmentComponent{
  private MembersInjector<LiveThemeFragment> liveThemeFragmentMembersInjector;

  private Provider<LiveThemePresenter> liveThemePresenterProvider;

  private DaggerLiveThemeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wrapped first so the injector created next receives a non-null, caching provider.
    this.liveThemePresenterProvider =
        DoubleCheck.provider(
            LiveThemeFragmentModule_LiveThemePresenterFactory.create(
                builder.liveThemeFragmentModule));

    this.liveThemeFragmentMembersInjector =
        LiveThemeFragment_MembersInjector.create(liveThemePresenterProvider);
  }

  @Override
  public LiveThemeFragment inject(LiveThemeFragment liveThemeFragment) {
    liveThemeFragmentMembersInjector.injectMembers(liveThemeFragment);
    return liveThemeFragment;
  }

  @Override
  public LiveThemePresenter presenter() {
    // Each call returns the same presenter; the first call, here or during inject, triggers its
    // creation.
    return liveThemePresenterProvider.get();
  }

  public static final class Builder {
    private LiveThemeFragmentModule liveThemeFragmentModule;

    private Builder() {}

    public LiveThemeFragmentComponent build() {
      if (liveThemeFragmentModule == null) {
        throw new IllegalStateException(
            LiveThemeFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveThemeFragmentComponent(this);
    }

    public Builder liveThemeFragmentModule(LiveThemeFragmentModule liveThemeFragmentModule) {
      // Null throws NullPointerException; a repeated call overwrites the stored module.
      this.liveThemeFragmentModule = Preconditions.checkNotNull(liveThemeFragmentModule);
      return this;
    }
  }
}
