/*
 * Wires a LiveDetailListFragment to its presenter from a LiveDetailListFragmentModule. Callers
 * must set the module on the Builder before build(), which then runs initialize() once to create a
 * memoized presenter provider and a members injector that draws from it. inject() and presenter()
 * both read that one provider, so within a component the injected presenter and the returned one
 * are the same instance; a second component builds its own.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveDetailListFragmentModule;
import com.galvaro.jufun.di.modules.LiveDetailListFragmentModule_ProvideLiveDetailListFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveDetailListFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveDetailListFragment;
import com.galvaro.jufun.view.fragment.LiveDetailListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveDetailListFragmentComponent implements LiveDetailListFragmentComponent {
  private Provider<LiveDetailListFragmentPresenter> provideLiveDetailListFragmentPresenterProvider;

  private MembersInjector<LiveDetailListFragment> liveDetailListFragmentMembersInjector;

  private DaggerLiveDetailListFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() call the module-backed factory and every later get()
    // return that cached presenter.
    this.provideLiveDetailListFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveDetailListFragmentModule_ProvideLiveDetailListFragmentPresenterFactory.create(
                builder.liveDetailListFragmentModule));

    this.liveDetailListFragmentMembersInjector =
        LiveDetailListFragment_MembersInjector.create(provideLiveDetailListFragmentPresenterProvider);
  }

  @Override
  public LiveDetailListFragment inject(LiveDetailListFragment fragment) {
    // Fills the fragment's injected fields in place and returns the same reference, so a call can
    // be chained.
    liveDetailListFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveDetailListFragmentPresenter presenter() {
    return provideLiveDetailListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private LiveDetailListFragmentModule liveDetailListFragmentModule;

    private Builder() {}

    public LiveDetailListFragmentComponent build() {
      if (liveDetailListFragmentModule == null) {
        throw new IllegalStateException(
            LiveDetailListFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveDetailListFragmentComponent(this);
    }

    public Builder liveDetailListFragmentModule(LiveDetailListFragmentModule liveDetailListFragmentModule) {
      // Null is rejected here with a NullPointerException, so build() only sees null when this
      // setter was skipped.
      this.liveDetailListFragmentModule = Preconditions.checkNotNull(liveDetailListFragmentModule);
      return this;
    }
  }
}
