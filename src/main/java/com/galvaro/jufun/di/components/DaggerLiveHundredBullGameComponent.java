/*
 * Supplies a LiveHundredBullGameFragment and its callers with a
 * LiveHundredBullGameFragmentPresenter and a DiskImageLoader from one
 * LiveHundredBullGameFragmentModule. build() requires the module set on the Builder, and
 * initialize() builds a memoized presenter provider, a members injector that takes only that
 * presenter provider, and a memoized image loader provider. inject() therefore draws only on the
 * presenter provider, while gameImageLoad() is the route to the component's single image loader.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveHundredBullGameFragmentModule;
import com.galvaro.jufun.di.modules.LiveHundredBullGameFragmentModule_ProvideGameImageLoadFactory;
import com.galvaro.jufun.di.modules.LiveHundredBullGameFragmentModule_ProvideLiveHundredBullGameFragmentPresenterFactory;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragment;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragmentPresenter;
import com.galvaro.jufun.game.hundredBull.LiveHundredBullGameFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveHundredBullGameComponent implements LiveHundredBullGameComponent {
  private Provider<LiveHundredBullGameFragmentPresenter>
      provideLiveHundredBullGameFragmentPresenterProvider;

  private Provider<DiskImageLoader> provideGameImageLoadProvider;

  private MembersInjector<LiveHundredBullGameFragment> liveHundredBullGameFragmentMembersInjector;

  private DaggerLiveHundredBullGameComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter provider must precede the injector, which captures its value; the image loader
    // provider is not passed to the injector, so its later assignment has no effect on injection.
    this.provideLiveHundredBullGameFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveHundredBullGameFragmentModule_ProvideLiveHundredBullGameFragmentPresenterFactory.create(
                builder.liveHundredBullGameFragmentModule));

    this.liveHundredBullGameFragmentMembersInjector =
        LiveHundredBullGameFragment_MembersInjector.create(
            provideLiveHundredBullGameFragmentPresenterProvider);

    this.provideGameImageLoadProvider =
        DoubleCheck.provider(
            LiveHundredBullGameFragmentModule_ProvideGameImageLoadFactory.create(
                builder.liveHundredBullGameFragmentModule));
  }

  @Override
  public LiveHundredBullGameFragment inject(LiveHundredBullGameFragment fragment) {
    // Uses only the presenter provider; the loader is not set here and is obtained through
    // gameImageLoad().
    liveHundredBullGameFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveHundredBullGameFragmentPresenter presenter() {
    return provideLiveHundredBullGameFragmentPresenterProvider.get();
  }

  @Override
  public DiskImageLoader gameImageLoad() {
    // The first call runs the module's loader factory; every later call on this component returns
    // that same loader.
    return provideGameImageLoadProvider.get();
  }

  public static final class Builder {
    private LiveHundredBullGameFragmentModule liveHundredBullGameFragmentModule;

    private Builder() {}

    public LiveHundredBullGameComponent build() {
      // Throws IllegalStateException with the module's canonical class name when the setter was
      // skipped.
      if (liveHundredBullGameFragmentModule == null) {
        throw new IllegalStateException(
            LiveHundredBullGameFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveHundredBullGameComponent(this);
    }

    public Builder liveHundredBullGameFragmentModule(
        LiveHundredBullGameFragmentModule liveHundredBullGameFragmentModule) {
      this.liveHundredBullGameFragmentModule =
          Preconditions.checkNotNull(liveHundredBullGameFragmentModule);
      return this;
    }
  }
}
