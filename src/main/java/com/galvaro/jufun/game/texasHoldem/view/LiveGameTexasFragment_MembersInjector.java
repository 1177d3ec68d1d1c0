/*
 * Fills the presenter and disk image loader fields of a LiveGameTexasFragment from two Provider
 * objects. The constructor, or the static create factory that calls it, stores the providers.
 * injectMembers then asks each provider for a value and writes it straight into the fragment, so
 * those fields must be visible within this package. The two static helpers each set one field from
 * a provider passed in on that call.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import com.galvaro.jufun.game.DiskImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGameTexasFragment_MembersInjector implements MembersInjector<LiveGameTexasFragment> {
    private final Provider<LiveGameTexasPresenter> liveGameFragmentPresenterProvider;

    private final Provider<DiskImageLoader> diskImageLoaderProvider;

    public LiveGameTexasFragment_MembersInjector(
            Provider<LiveGameTexasPresenter> liveGameFragmentPresenterProvider,
            Provider<DiskImageLoader> diskImageLoaderProvider) {
        // These null checks run only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails later, at its first get call.
        assert liveGameFragmentPresenterProvider != null;
        this.liveGameFragmentPresenterProvider = liveGameFragmentPresenterProvider;
        assert diskImageLoaderProvider != null;
        this.diskImageLoaderProvider = diskImageLoaderProvider;
    }

    public static MembersInjector<LiveGameTexasFragment> create(
            Provider<LiveGameTexasPresenter> liveGameFragmentPresenterProvider,
            Provider<DiskImageLoader> diskImageLoaderProvider) {
        return new LiveGameTexasFragment_MembersInjector(
                liveGameFragmentPresenterProvider, diskImageLoaderProvider);
    }

    @Override
    public void injectMembers(LiveGameTexasFragment instance) {
        // Rejects a null fragment up front with a clear message instead of failing at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
        instance.diskImageLoader = diskImageLoaderProvider.get();
    }

    public static void injectLiveGameFragmentPresenter(
            LiveGameTexasFragment instance, Provider<LiveGameTexasPresenter> liveGameFragmentPresenterProvider) {
        instance.liveGameFragmentPresenter = liveGameFragmentPresenterProvider.get();
    }

    public static void injectDiskImageLoader(
            LiveGameTexasFragment instance, Provider<DiskImageLoader> diskImageLoaderProvider) {
        instance.diskImageLoader = diskImageLoaderProvider.get();
    }
}
