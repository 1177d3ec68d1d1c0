/*
 * Dagger injector for LiveHappyBullGameFragment that fills its presenter and disk image loader
 * fields from providers. Each injection calls get() again, so the provider's scope decides whether
 * the fragment gets a shared or a new instance.
 */
package com.galvaro.jufun.game.happyBull;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveHappyBullGameFragment_MembersInjector
    implements MembersInjector<LiveHappyBullGameFragment> {
  private final Provider<LiveHappyBullGameFragmentPresenter> liveGameFragmentPresenterProvider;

  private final Provider<DiskImageLoader> diskImageLoaderProvider;

  public LiveHappyBullGameFragment_MembersInjector(
      Provider<LiveHappyBullGameFragmentPresenter> liveGameFragmentPresenterProvider,
      Provider<DiskImageLoader> diskImageLoaderProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider fails
    // later, when get() is called during injection.
    assert liveGameFragmentPresenterProvider != null;
    this.liveGameFragmentPresenterProvider = liveGameFragmentPresenterProvider;
    assert diskImageLoaderProvider != null;
    this.diskImageLoaderProvider = diskImageLoaderProvider;
  }

  public static MembersInjector<LiveHappyBullGameFragment> create(
      Provider<LiveHappyBullGameFragmentPresenter> liveGameFragmentPresenterProvider,
      Provider<DiskImageLoader> diskImageLoaderProvider) {
    return new LiveHappyBullGameFragment_MembersInjector(
        liveGameFragmentPresenterProvider, diskImageLoaderProvider);
  }

  @Override
  public void injectMembers(LiveHappyBullGameFragment instance) {
    // The explicit null check fails early with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
    instance.diskImageLoader = diskImageLoaderProvider.get();
  }

  /**
   * The static helpers each set one field without the null check, for code that injects fields one
   * at a time.
   */
  public static void injectLiveGameFragmentPresenter(
      LiveHappyBullGameFragment instance,
      Provider<LiveHappyBullGameFragmentPresenter> liveGameFragmentPresenterProvider) {
    instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
  }

  public static void injectDiskImageLoader(
      LiveHappyBullGameFragment instance, Provider<DiskImageLoader> diskImageLoaderProvider) {
    instance.diskImageLoader = diskImageLoaderProvider.get();
  }
}
