/*
 * Builds a LiveInHotFragmentPresenter once from a LiveInHotFragmentModule and shares it between
 * LiveInHotFragment field injection and presenter(). A caller must set the module on the Builder
 * before build(), and initialize() then links a cached presenter provider to the fragment's
 * members injector.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveInHotFragmentModule;
import com.galvaro.jufun.di.modules.LiveInHotFragmentModule_ProvideFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveInHotFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveInHotFragment;
import com.galvaro.jufun.view.fragment.LiveInHotFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveInHotFragmentComponent implements LiveInHotFragmentComponent{
  private Provider<LiveInHotFragmentPresenter>
      provideFragmentPresenterProvider;

  private MembersInjector<LiveInHotFragment> liveInHotFragmentMembersInjector;

  private DaggerLiveInHotFragmentComponent(Builder builder) {
    // This holds for every call path, since the constructor is private and only build() reaches it
    // with a non-null this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The cache is per component, so each build() gives its own provider and first get() call.
    this.provideFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveInHotFragmentModule_ProvideFragmentPresenterFactory.create(builder.liveInHotFragmentModule));

    // This is assigned second because it wraps the provider created just above; swapped, it would
    // capture null.
    this.liveInHotFragmentMembersInjector =
        LiveInHotFragment_MembersInjector.create(provideFragmentPresenterProvider);
  }

  @Override
  public LiveInHotFragment inject(LiveInHotFragment liveFragment) {
    // The fragment's injected fields receive the cached presenter, and the same fragment object is
    // returned unchanged in identity.
    liveInHotFragmentMembersInjector.injectMembers(liveFragment);
    return liveFragment;
  }

  @Override
  public LiveInHotFragmentPresenter presenter() {
    return provideFragmentPresenterProvider.get();
  }
  public static final class Builder {

    private LiveInHotFragmentModule liveInHotFragmentModule;

    private Builder() {}

    public LiveInHotFragmentComponent build() {
      if (liveInHotFragmentModule == null) {
        throw new IllegalStateException(
            LiveInHotFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveInHotFragmentComponent(this);
    }

    public Builder liveInHotFragmentModule(
        LiveInHotFragmentModule liveInHotFragmentModule) {
      // Setting the module again overwrites the earlier one, so the last value before build()
      // wins.
      this.liveInHotFragmentModule = Preconditions.checkNotNull(liveInHotFragmentModule);
      return this;
    }
  }
}
