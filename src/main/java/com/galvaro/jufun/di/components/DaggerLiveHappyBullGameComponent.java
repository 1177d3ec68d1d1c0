/*
 * Provides a LiveHappyBullGameFragment with a LiveHappyBullGameFragmentPresenter and a
 * DiskImageLoader, both created from one LiveHappyBullGameFragmentModule. A caller obtains a
 * Builder via builder(), sets the module and calls build(); the constructor then runs initialize()
 * once to set up two memoized providers and a members injector fed by both. After that, inject()
 * populates fragments while presenter() and gameImageLoad() return the cached objects. Everything
 * from one component shares a single presenter and loader.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveHappyBullGameFragmentModule;
import com.galvaro.jufun.di.modules.LiveHappyBullGameFragmentModule_ProvideGameImageLoadFactory;
import com.galvaro.jufun.di.modules.LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentPresenterFactory;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragment;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragmentPresenter;
import com.galvaro.jufun.game.happyBull.LiveHappyBullGameFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveHappyBullGameComponent implements LiveHappyBullGameComponent {
  /**
   * Memoized: the module's presenter factory runs at most once for this component.
   */
  private Provider<LiveHappyBullGameFragmentPresenter>
      provideLiveHappyBullGameFragmentPresenterProvider;

  private Provider<DiskImageLoader> provideGameImageLoadProvider;

  private MembersInjector<LiveHappyBullGameFragment> liveHappyBullGameFragmentMembersInjector;

  private DaggerLiveHappyBullGameComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideLiveHappyBullGameFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveHappyBullGameFragmentModule_ProvideLiveHappyBullGameFragmentPresenterFactory.create(
                builder.liveHappyBullGameFragmentModule));

    this.provideGameImageLoadProvider =
        DoubleCheck.provider(
            LiveHappyBullGameFragmentModule_ProvideGameImageLoadFactory.create(
                builder.liveHappyBullGameFragmentModule));

    // Created after both providers so it receives them rather than nulls; the fragment therefore
    // gets the same presenter that presenter() returns.
    this.liveHappyBullGameFragmentMembersInjector =
        LiveHappyBullGameFragment_MembersInjector.create(
            provideLiveHappyBullGameFragmentPresenterProvider, provideGameImageLoadProvider);
  }

  @Override
  public LiveHappyBullGameFragment inject(LiveHappyBullGameFragment fragment) {
    liveHappyBullGameFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveHappyBullGameFragmentPresenter presenter() {
    return provideLiveHappyBullGameFragmentPresenterProvider.get();
  }

  @Override
  public DiskImageLoader gameImageLoad() {
    return provideGameImageLoadProvider.get();
  }

  public static final class Builder {
    private LiveHappyBullGameFragmentModule liveHappyBullGameFragmentModule;

    private Builder() {}

    public LiveHappyBullGameComponent build() {
      // A component cannot exist without its module: build() throws IllegalStateException naming
      // the module class if the setter was never called.
      if (liveHappyBullGameFragmentModule == null) {
        throw new IllegalStateException(
            LiveHappyBullGameFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveHappyBullGameComponent(this);
    }

    public Builder liveHappyBullGameFragmentModule(
        LiveHappyBullGameFragmentModule liveHappyBullGameFragmentModule) {
      // checkNotNull throws NullPointerException for a null argument, so this setter never stores
      // null in the field.
      this.liveHappyBullGameFragmentModule =
          Preconditions.checkNotNull(liveHappyBullGameFragmentModule);
      return this;
    }
  }
}
