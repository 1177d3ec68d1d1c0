/*
 * Connects a LiveTrumpetFragment to a LiveTrumpetFragmentPresenter produced by a
 * LiveTrumpetFragmentModule. After the module is set on the Builder, build() constructs the
 * component. Its initialize step turns the module factory into a single-instance provider and
 * creates the fragment's members injector from it. Fragments injected by one component and callers
 * of presenter() on it work with the same presenter object.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveTrumpetFragmentModule;
import com.galvaro.jufun.di.modules.LiveTrumpetFragmentModule_ProvideLiveTrumpetFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveTrumpetFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveTrumpetFragment;
import com.galvaro.jufun.view.fragment.LiveTrumpetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveTrumpetFragmentComponent implements LiveTrumpetFragmentComponent{
  private MembersInjector<LiveTrumpetFragment> liveTrumpetFragmentMembersInjector;

  /**
   * Memoized through DoubleCheck, so the module's provide method runs at most once per component.
   */
  private Provider<LiveTrumpetFragmentPresenter> provideLiveTrumpetFragmentPresenterProvider;

  private DaggerLiveTrumpetFragmentComponent(Builder builder) {
    // Holds only when assertions are on; the sole caller, build(), passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideLiveTrumpetFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveTrumpetFragmentModule_ProvideLiveTrumpetFragmentPresenterFactory.create(
                builder.liveTrumpetFragmentModule));

    this.liveTrumpetFragmentMembersInjector =
        LiveTrumpetFragment_MembersInjector.create(provideLiveTrumpetFragmentPresenterProvider);
  }

  @Override
  public LiveTrumpetFragment inject(LiveTrumpetFragment liveTrumpetFragment) {
    liveTrumpetFragmentMembersInjector.injectMembers(liveTrumpetFragment);
    // Returns its argument after injection, letting callers chain on the injected fragment.
    return liveTrumpetFragment;
  }

  @Override
  public LiveTrumpetFragmentPresenter presenter() {
    return provideLiveTrumpetFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private LiveTrumpetFragmentModule liveTrumpetFragmentModule;

    private Builder() {}

    public LiveTrumpetFragmentComponent build() {
      // Stops with IllegalStateException if the module setter was never called.
      if (liveTrumpetFragmentModule == null) {
        throw new IllegalStateException(
            LiveTrumpetFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveTrumpetFragmentComponent(this);
    }

    public Builder liveTrumpetFragmentModule(
        LiveTrumpetFragmentModule liveTrumpetFragmentModule) {
      this.liveTrumpetFragmentModule = Preconditions.checkNotNull(liveTrumpetFragmentModule);
      return this;
    }
  }
}
