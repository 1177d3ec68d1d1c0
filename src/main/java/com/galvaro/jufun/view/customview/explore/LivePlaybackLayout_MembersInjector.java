/*
 * Fills the presenter field of LivePlaybackLayout from a Provider: injectMembers takes one value
 * from the provider per call and writes it directly into the field, which is why that field is
 * package-visible rather than private. The static helper does the same, without the null check on
 * the target.
 */
package com.galvaro.jufun.view.customview.explore;

import com.galvaro.jufun.presenter.LivePlaybackLayoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlaybackLayout_MembersInjector implements MembersInjector<LivePlaybackLayout> {
    private final Provider<LivePlaybackLayoutPresenter> liveInFeedsFragmentPresenterProvider;

    public LivePlaybackLayout_MembersInjector(Provider<LivePlaybackLayoutPresenter> liveInFeedsFragmentPresenterProvider) {
        assert liveInFeedsFragmentPresenterProvider != null;
        this.liveInFeedsFragmentPresenterProvider = liveInFeedsFragmentPresenterProvider;
    }

    public static MembersInjector<LivePlaybackLayout> create(
            Provider<LivePlaybackLayoutPresenter> liveInFeedsFragmentPresenterProvider) {
        return new LivePlaybackLayout_MembersInjector(liveInFeedsFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LivePlaybackLayout instance) {
        if (instance == null) {
            // A null target is rejected before the provider is consulted.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether each call yields a new presenter depends on the provider's scope.
        instance.liveInFeedsFragmentPresenter = liveInFeedsFragmentPresenterProvider.get();
    }

    public static void injectLiveInFeedsFragmentPresenter(
            LivePlaybackLayout instance, Provider<LivePlaybackLayoutPresenter> liveInFeedsFragmentPresenterProvider) {
        instance.liveInFeedsFragmentPresenter = liveInFeedsFragmentPresenterProvider.get();
    }
}
