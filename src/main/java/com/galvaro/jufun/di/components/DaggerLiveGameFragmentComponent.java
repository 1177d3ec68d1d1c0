/*
 * Builds a graph that gives a LiveGameFragment both a LiveGameFragmentPresenter and a
 * DiskImageLoader, each from one LiveGameFragmentModule. build() requires the module set through
 * the Builder, then initialize() creates two memoized providers and a members injector that takes
 * both. inject() fills a fragment from those providers, while presenter() and gameImageLoad()
 * expose the same cached instances directly. A fragment and any other caller of one component
 * therefore share one presenter and one loader.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveGameFragmentModule;
import com.galvaro.jufun.di.modules.LiveGameFragmentModule_ProvideGameImageLoadFactory;
import com.galvaro.jufun.di.modules.LiveGameFragmentModule_ProvideLiveGameFragmentPresenterFactory;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveGameFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveGameFragment;
import com.galvaro.jufun.view.fragment.LiveGameFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveGameFragmentComponent implements LiveGameFragmentComponent {
  private Provider<LiveGameFragmentPresenter> provideLiveGameFragmentPresenterProvider;

  private Provider<DiskImageLoader> provideGameImageLoadProvider;

  private MembersInjector<LiveGameFragment> liveGameFragmentMembersInjector;

  private DaggerLiveGameFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both providers are created before the injector because create receives their current field
    // values, presenter first and image loader second.
    this.provideLiveGameFragmentPresenterProvider =
        DoubleCheck.provider(
            LiveGameFragmentModule_ProvideLiveGameFragmentPresenterFactory.create(
                builder.liveGameFragmentModule));

    this.provideGameImageLoadProvider =
        DoubleCheck.provider(
            LiveGameFragmentModule_ProvideGameImageLoadFactory.create(builder.liveGameFragmentModule));

    this.liveGameFragmentMembersInjector =
        LiveGameFragment_MembersInjector.create(
            provideLiveGameFragmentPresenterProvider, provideGameImageLoadProvider);
  }

  @Override
  public LiveGameFragment inject(LiveGameFragment fragment) {
    // Sets the fragment's members from the memoized providers; injecting a second fragment reuses
    // the same presenter and loader objects.
    liveGameFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public LiveGameFragmentPresenter presenter() {
    return provideLiveGameFragmentPresenterProvider.get();
  }

  @Override
  public DiskImageLoader gameImageLoad() {
    return provideGameImageLoadProvider.get();
  }

  public static final class Builder {
    private LiveGameFragmentModule liveGameFragmentModule;

    private Builder() {}

    public LiveGameFragmentComponent build() {
      // Throws IllegalStateException with the module's class name when the setter was never
      // called.
      if (liveGameFragmentModule == null) {
        throw new IllegalStateException(
            LiveGameFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveGameFragmentComponent(this);
    }

    public Builder liveGameFragmentModule(LiveGameFragmentModule liveGameFragmentModule) {
      this.liveGameFragmentModule = Preconditions.checkNotNull(liveGameFragmentModule);
      return this;
    }
  }
}
