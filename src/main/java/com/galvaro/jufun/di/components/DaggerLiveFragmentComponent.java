/*
 * Connects a LiveFragment to a LiveFragmentPresenter provided by a LiveFragmentModule. Setting the
 * module on the Builder and calling build() constructs the component, whose initialize() wraps the
 * module's presenter factory in a memoizing provider and hands that provider to the fragment's
 * members injector. Presenters obtained through inject() or presenter() on the same component are
 * therefore one object.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveFragmentModule;
import com.galvaro.jufun.di.modules.LiveFragmentModule_ProvideLiveFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveFragment;
import com.galvaro.jufun.view.fragment.LiveFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveFragmentComponent implements LiveFragmentComponent {
  private Provider<LiveFragmentPresenter> provideLiveFragmentPresenterProvider;

  private MembersInjector<LiveFragment> liveFragmentMembersInjector;

  private DaggerLiveFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wrapping in DoubleCheck keeps one presenter per component; for example, two fragments
    // injected through the same component share it, while two components give two presenters.
    this.provideLiveFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveFragmentModule_ProvideLiveFragmentPresenterFactory.create(
                builder.liveFragmentModule));

    this.liveFragmentMembersInjector =
        LiveFragment_MembersInjector.create(provideLiveFragmentPresenterProvider);
  }

  @Override
  public LiveFragment inject(LiveFragment fragment) {
    liveFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveFragmentPresenter presenter() {
    return provideLiveFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private LiveFragmentModule liveFragmentModule;

    private Builder() {}

    public LiveFragmentComponent build() {
      // The only runtime guard that the module was supplied; the message names the module's
      // canonical class name.
      if (liveFragmentModule == null) {
        throw new IllegalStateException(
            LiveFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveFragmentComponent(this);
    }

    public Builder liveFragmentModule(LiveFragmentModule liveFragmentModule) {
      this.liveFragmentModule = Preconditions.checkNotNull(liveFragmentModule);
      return this;
    }
  }
}
