/*
 * Supplies a LiveEndFragment with a LiveEndPresenter drawn from a LiveEndFragmentModule. The
 * Builder must receive the module before build(); initialize() then creates a memoized presenter
 * provider and an injector bound to it. inject() and presenter() share that provider, so both
 * yield one presenter per component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveEndFragmentModule;
import com.galvaro.jufun.di.modules.LiveEndFragmentModule_ProvideLiveEndViewerPresenterFactory;
import com.galvaro.jufun.presenter.LiveEndPresenter;
import com.galvaro.jufun.view.fragment.LiveEndFragment;
import com.galvaro.jufun.view.fragment.LiveEndFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveEndFragmentComponent implements LiveEndFragmentComponent {
  private Provider<LiveEndPresenter> provideLiveEndViewerPresenterProvider;

  private MembersInjector<LiveEndFragment> liveEndFragmentMembersInjector;

  private DaggerLiveEndFragmentComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled; the private constructor is reached
    // only from build(), which passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideLiveEndViewerPresenterProvider =
        DoubleCheck.provider(
            LiveEndFragmentModule_ProvideLiveEndViewerPresenterFactory.create(
                builder.liveEndFragmentModule));

    // Takes the presenter provider assigned just above; it must exist first or the injector would
    // hold null.
    this.liveEndFragmentMembersInjector =
        LiveEndFragment_MembersInjector.create(provideLiveEndViewerPresenterProvider);
  }

  @Override
  public LiveEndFragment inject(LiveEndFragment fragment) {
    liveEndFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveEndPresenter presenter() {
    // Repeated calls return the presenter cached on the first get(), which is also the one
    // injected into fragments.
    return provideLiveEndViewerPresenterProvider.get();
  }

  public static final class Builder {
    private LiveEndFragmentModule liveEndFragmentModule;

    private Builder() {}

    public LiveEndFragmentComponent build() {
      if (liveEndFragmentModule == null) {
        throw new IllegalStateException(
            LiveEndFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveEndFragmentComponent(this);
    }

    public Builder liveEndFragmentModule(LiveEndFragmentModule liveEndFragmentModule) {
      this.liveEndFragmentModule = Preconditions.checkNotNull(liveEndFragmentModule);
      return this;
    }
  }
}
