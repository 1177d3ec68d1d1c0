/*
 * Fills the presenter field of a LiveShareFragment from a Dagger Provider of
 * LiveShareFragmentPresenter. The provider is stored at construction, and each injectMembers call
 * writes a fresh provider.get() into the fragment's liveShareFragmentPresenter field.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveShareFragment_MembersInjector implements MembersInjector<LiveShareFragment> {
    private final Provider<LiveShareFragmentPresenter> liveShareFragmentPresenterProvider;

    public LiveShareFragment_MembersInjector(
            Provider<LiveShareFragmentPresenter> liveShareFragmentPresenterProvider) {
        assert liveShareFragmentPresenterProvider != null;
        this.liveShareFragmentPresenterProvider = liveShareFragmentPresenterProvider;
    }

    public static MembersInjector<LiveShareFragment> create(
            Provider<LiveShareFragmentPresenter> liveShareFragmentPresenterProvider) {
        return new LiveShareFragment_MembersInjector(liveShareFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LiveShareFragment instance) {
        // Rejects a null fragment with an explicit message before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.liveShareFragmentPresenter = liveShareFragmentPresenterProvider.get();
    }

    public static void injectLiveShareFragmentPresenter(
            LiveShareFragment instance, Provider<LiveShareFragmentPresenter> liveShareFragmentPresenterProvider) {
        // Static helper that sets just this field from a caller-supplied provider and skips the
        // null check done in injectMembers.
        instance.liveShareFragmentPresenter = liveShareFragmentPresenterProvider.get();
    }
}
