/*
 * Supplies a LiveInFeedsFragmentPresenter, made by a LiveInFeedsFragmentModule, both to a
 * LiveInFragment through inject() and directly through presenter(). Callers take a Builder from
 * builder(), give it the module and call build(), whose constructor runs initialize() to wire a
 * caching provider and then a members injector over that same provider, so the fragment and
 * presenter() share one presenter per component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveInFeedsFragmentModule;
import com.galvaro.jufun.di.modules.LiveInFeedsFragmentModule_ProvideLiveInFeedsFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveInFeedsFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveInFragment;
import com.galvaro.jufun.view.fragment.LiveInFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveInFeedsFragmentComponent implements LiveInFeedsFragmentComponent{
  private Provider<LiveInFeedsFragmentPresenter>
      provideLiveInFeedsFragmentPresenterProvider;

  private MembersInjector<LiveInFragment> liveInFragmentMembersInjector;

  private DaggerLiveInFeedsFragmentComponent(Builder builder) {
    // This is checked only when JVM assertions are enabled, and build() is the sole caller and
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck runs the module's factory once, on the first get(), and hands back that same
    // presenter on every later call.
    this.provideLiveInFeedsFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveInFeedsFragmentModule_ProvideLiveInFeedsFragmentPresenterFactory.create(
                builder.liveInFeedsFragmentModule));

    // This has to come after the provider assignment, because the injector captures the provider
    // field's current value.
    this.liveInFragmentMembersInjector =
        LiveInFragment_MembersInjector.create(provideLiveInFeedsFragmentPresenterProvider);
  }

  @Override
  public LiveInFragment inject(LiveInFragment liveInFragment) {
    liveInFragmentMembersInjector.injectMembers(liveInFragment);
    return liveInFragment;
  }

  @Override
  public LiveInFeedsFragmentPresenter presenter() {
    return provideLiveInFeedsFragmentPresenterProvider.get();
  }
  public static final class Builder {

    private LiveInFeedsFragmentModule liveInFeedsFragmentModule;

    private Builder() {}

    public LiveInFeedsFragmentComponent build() {
      // A missing module fails fast here rather than later, when the factory would first need it.
      if (liveInFeedsFragmentModule == null) {
        throw new IllegalStateException(
            LiveInFeedsFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveInFeedsFragmentComponent(this);
    }

    public Builder liveInFeedsFragmentModule(
        LiveInFeedsFragmentModule liveInFeedsFragmentModule) {
      this.liveInFeedsFragmentModule = Preconditions.checkNotNull(liveInFeedsFragmentModule);
      return this;
    }
  }
}
