/*
 * Fills a LiveBetGamePluginFragment's presenter and image-loader fields from two Dagger providers.
 * The constructor or create stores the providers, and injectMembers calls get on each one once per
 * injection, so each fragment receives whatever its provider returns at that moment. The static
 * inject methods each set a single field and do not null-check the instance.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveBetGamePluginFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveBetGamePluginFragment_MembersInjector implements MembersInjector<LiveBetGamePluginFragment> {
  private final Provider<LiveBetGamePluginFragmentPresenter> liveGameFragmentPresenterProvider;

  private final Provider<DiskImageLoader> diskImageLoaderProvider;

  public LiveBetGamePluginFragment_MembersInjector(
      Provider<LiveBetGamePluginFragmentPresenter> liveGameFragmentPresenterProvider,
      Provider<DiskImageLoader> diskImageLoaderProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert liveGameFragmentPresenterProvider != null;
    this.liveGameFragmentPresenterProvider = liveGameFragmentPresenterProvider;
    assert diskImageLoaderProvider != null;
    this.diskImageLoaderProvider = diskImageLoaderProvider;
  }

  public static MembersInjector<LiveBetGamePluginFragment> create(
      Provider<LiveBetGamePluginFragmentPresenter> liveGameFragmentPresenterProvider,
      Provider<DiskImageLoader> diskImageLoaderProvider) {
    return new LiveBetGamePluginFragment_MembersInjector(
        liveGameFragmentPresenterProvider, diskImageLoaderProvider);
  }

  @Override
  public void injectMembers(LiveBetGamePluginFragment instance) {
    // A null target is rejected before either provider is queried, so the caller gets a
    // descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the image loader. Whether each get call creates a new
    // object or reuses one depends on that provider's binding.
    instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
    instance.diskImageLoader = diskImageLoaderProvider.get();
  }

  public static void injectLiveGameFragmentPresenter(
      LiveBetGamePluginFragment instance,
      Provider<LiveBetGamePluginFragmentPresenter> liveGameFragmentPresenterProvider) {
    instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
  }

  public static void injectDiskImageLoader(
      LiveBetGamePluginFragment instance, Provider<DiskImageLoader> diskImageLoaderProvider) {
    instance.diskImageLoader = diskImageLoaderProvider.get();
  }
}
