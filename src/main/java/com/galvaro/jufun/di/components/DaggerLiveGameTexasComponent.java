/*
 * Assembles a LiveGameTexasFragment's dependencies from one LiveGameTexasModule: a
 * LiveGameTexasPresenter and a DiskImageLoader. The Builder holds the module until build(), which
 * checks it and passes itself to the private constructor; initialize() then makes a memoized
 * provider for each dependency and an injector using both. inject(), presenter() and
 * gameImageLoad() all read these providers, so each component hands out exactly one presenter and
 * one image loader.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveGameTexasModule;
import com.galvaro.jufun.di.modules.LiveGameTexasModule_ProvideGameImageLoadFactory;
import com.galvaro.jufun.di.modules.LiveGameTexasModule_ProvidePresenterFactory;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasFragment;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasFragment_MembersInjector;
import com.galvaro.jufun.game.texasHoldem.view.LiveGameTexasPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveGameTexasComponent implements LiveGameTexasComponent {
  private Provider<LiveGameTexasPresenter> providePresenterProvider;

  private Provider<DiskImageLoader> provideGameImageLoadProvider;

  private MembersInjector<LiveGameTexasFragment> liveGameTexasFragmentMembersInjector;

  private DaggerLiveGameTexasComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both providers share builder.liveGameTexasModule, so the same module object backs presenter
    // and loader creation.
    this.providePresenterProvider =
        DoubleCheck.provider(
            LiveGameTexasModule_ProvidePresenterFactory.create(builder.liveGameTexasModule));

    this.provideGameImageLoadProvider =
        DoubleCheck.provider(
            LiveGameTexasModule_ProvideGameImageLoadFactory.create(builder.liveGameTexasModule));

    // Needs both providers already assigned; it is created last in initialize so neither argument
    // is null.
    this.liveGameTexasFragmentMembersInjector =
        LiveGameTexasFragment_MembersInjector.create(
            providePresenterProvider, provideGameImageLoadProvider);
  }

  @Override
  public LiveGameTexasFragment inject(LiveGameTexasFragment fragment) {
    liveGameTexasFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveGameTexasPresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public DiskImageLoader gameImageLoad() {
    // The first call creates the loader via the module; later calls, and any fragment injection,
    // get that same instance.
    return provideGameImageLoadProvider.get();
  }

  public static final class Builder {
    private LiveGameTexasModule liveGameTexasModule;

    private Builder() {}

    public LiveGameTexasComponent build() {
      if (liveGameTexasModule == null) {
        throw new IllegalStateException(
            LiveGameTexasModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveGameTexasComponent(this);
    }

    public Builder liveGameTexasModule(LiveGameTexasModule liveGameTexasModule) {
      // Null is rejected with NullPointerException; returning this lets the setter chain into
      // build().
      this.liveGameTexasModule = Preconditions.checkNotNull(liveGameTexasModule);
      return this;
    }
  }
}
