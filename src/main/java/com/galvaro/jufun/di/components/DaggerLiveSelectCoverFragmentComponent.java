/*
 * Builds and caches a LiveSelectCoverFragmentPresenter from a LiveSelectCoverFragmentModule, then
 * injects it into a LiveSelectCoverFragment or returns it from presenter(). Construction goes
 * through the Builder: set the module, call build(), and the private constructor runs
 * initialize(). That step wraps the module's factory in DoubleCheck and passes the wrapped
 * provider to the fragment's members injector, so one component holds one presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveSelectCoverFragmentModule;
import com.galvaro.jufun.di.modules.LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveSelectCoverFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveSelectCoverFragment;
import com.galvaro.jufun.view.fragment.LiveSelectCoverFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveSelectCoverFragmentComponent implements LiveSelectCoverFragmentComponent {
  /**
   * This holds the DoubleCheck wrapper, not the raw factory, and that is what makes repeat get()
   * calls return the same presenter.
   */
  private Provider<LiveSelectCoverFragmentPresenter>
      provideLiveSelectCoverFragmentPresenterProvider;

  private MembersInjector<LiveSelectCoverFragment> liveSelectCoverFragmentMembersInjector;

  private DaggerLiveSelectCoverFragmentComponent(Builder builder) {
    assert builder != null;
    // The assert runs only with assertions enabled; since build() passes this, a null builder
    // cannot reach this point.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The builder's module is captured now, so later changes to the builder leave this component
    // unaffected.
    this.provideLiveSelectCoverFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveSelectCoverFragmentModule_ProvideLiveSelectCoverFragmentPresenterFactory.create(
                builder.liveSelectCoverFragmentModule));

    // This reuses the cached provider, so an injected fragment and presenter() hold the same
    // instance.
    this.liveSelectCoverFragmentMembersInjector =
        LiveSelectCoverFragment_MembersInjector.create(
            provideLiveSelectCoverFragmentPresenterProvider);
  }

  @Override
  public LiveSelectCoverFragment inject(LiveSelectCoverFragment liveSelectCoverFragment) {
    // The same fragment is returned so that the call can be used inline.
    liveSelectCoverFragmentMembersInjector.injectMembers(liveSelectCoverFragment);
    return liveSelectCoverFragment;
  }

  @Override
  public LiveSelectCoverFragmentPresenter presenter() {
    return provideLiveSelectCoverFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private LiveSelectCoverFragmentModule liveSelectCoverFragmentModule;

    private Builder() {}

    public LiveSelectCoverFragmentComponent build() {
      // build() refuses to run without the module and throws before any component is created.
      if (liveSelectCoverFragmentModule == null) {
        throw new IllegalStateException(
            LiveSelectCoverFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveSelectCoverFragmentComponent(this);
    }

    public Builder liveSelectCoverFragmentModule(
        LiveSelectCoverFragmentModule liveSelectCoverFragmentModule) {
      // A null module throws NullPointerException, and setting it twice keeps the last value.
      this.liveSelectCoverFragmentModule = Preconditions.checkNotNull(liveSelectCoverFragmentModule);
      return this;
    }
  }
}
