/*
 * Fills the presenter field of a LiveInFragment from a Provider held since construction. create or
 * the constructor builds the injector; injectMembers, or the static
 * injectLiveInFeedsFragmentPresenter with its own provider, then assigns the field.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveInFeedsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveInFragment_MembersInjector implements MembersInjector<LiveInFragment> {
    private final Provider<LiveInFeedsFragmentPresenter> liveInFeedsFragmentPresenterProvider;

    public LiveInFragment_MembersInjector(Provider<LiveInFeedsFragmentPresenter> liveInFeedsFragmentPresenterProvider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider is stored
        // and fails later at get().
        assert liveInFeedsFragmentPresenterProvider != null;
        this.liveInFeedsFragmentPresenterProvider = liveInFeedsFragmentPresenterProvider;
    }

    public static MembersInjector<LiveInFragment> create(Provider<LiveInFeedsFragmentPresenter> liveInFeedsFragmentPresenterProvider) {
        return new LiveInFragment_MembersInjector(liveInFeedsFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LiveInFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each call, so it decides whether repeated injection
        // yields the same presenter.
        instance.liveInFeedsFragmentPresenter = liveInFeedsFragmentPresenterProvider.get();
    }

    public static void injectLiveInFeedsFragmentPresenter(LiveInFragment instance, Provider<LiveInFeedsFragmentPresenter> liveInFeedsFragmentPresenterProvider) {
        instance.liveInFeedsFragmentPresenter = liveInFeedsFragmentPresenterProvider.get();
    }
}
