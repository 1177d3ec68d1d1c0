/*
 * Sets the presenter and disk image loader fields of a LiveGameFragment from two Dagger providers.
 * The constructor or create() stores the providers once. injectMembers then pulls one value from
 * each provider and writes it into the fragment. The static inject methods each set a single field
 * from a provider passed in directly, without building an injector.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveGameFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGameFragment_MembersInjector implements MembersInjector<LiveGameFragment> {
  private final Provider<LiveGameFragmentPresenter> liveGameFragmentPresenterProvider;
  private final Provider<DiskImageLoader> diskImageLoaderProvider;

  public LiveGameFragment_MembersInjector(
      Provider<LiveGameFragmentPresenter> liveGameFragmentPresenterProvider,
      Provider<DiskImageLoader> diskImageLoaderProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise the providers are
    // stored as given.
    assert liveGameFragmentPresenterProvider != null;
    this.liveGameFragmentPresenterProvider = liveGameFragmentPresenterProvider;
    assert diskImageLoaderProvider != null;
    this.diskImageLoaderProvider = diskImageLoaderProvider;
  }

  public static MembersInjector<LiveGameFragment> create(
      Provider<LiveGameFragmentPresenter> liveGameFragmentPresenterProvider,
      Provider<DiskImageLoader> diskImageLoaderProvider) {
    return new LiveGameFragment_MembersInjector(
        liveGameFragmentPresenterProvider, diskImageLoaderProvider);
  }

  @Override
  public void injectMembers(LiveGameFragment instance) {
    // Rejects a null fragment before any provider is queried, so no provider value is fetched for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared or a new object
    // depends on the provider's scoping.
    instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
    instance.diskImageLoader = diskImageLoaderProvider.get();
  }

  /**
   * Sets the presenter field alone, for callers that hold a provider but no injector instance.
   */
  public static void injectLiveGameFragmentPresenter(
      LiveGameFragment instance,
      Provider<LiveGameFragmentPresenter> liveGameFragmentPresenterProvider) {
    instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
  }

  public static void injectDiskImageLoader(
      LiveGameFragment instance, Provider<DiskImageLoader> diskImageLoaderProvider) {
    instance.diskImageLoader = diskImageLoaderProvider.get();
  }
}
